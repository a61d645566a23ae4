package com.belnevio.sports;

/** A football match's live counts, each side's: attacks, dangerous attacks, cards and corners. */
public class ContrastSoccerBean {

    private Stat attack;
    private Stat dangerAttack;
    private Stat yellowCards;
    private Stat redCards;
    private Stat cornerKick;

    public Stat getAttack() {
        return attack;
    }

    public Stat getDangerAttack() {
        return dangerAttack;
    }

    public Stat getYellowCards() {
        return yellowCards;
    }

    public Stat getRedCards() {
        return redCards;
    }

    public Stat getCornerKick() {
        return cornerKick;
    }

    /** One count of each side (null when unknown). */
    public static class Stat {
        private Integer left;
        private Integer right;

        public Integer getLeft() {
            return left;
        }

        public Integer getRight() {
            return right;
        }
    }
}
