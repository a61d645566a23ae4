/*
 * Reads the score settings from SpHelper. Every property is a getter, so each access reads the
 * stored value again, and a changed setting shows at its next read. The football switches default
 * to on, except corner-kick warnings, and popups default to all matches. Baseball and tennis each
 * have only a sound switch and a vibration switch, both on by default.
 */
package com.yb.ballworld.score.utils

import com.belnevio.sports.SpHelper

/** The score settings, read from the saved settings (defaults: everything on, all matches). */
class Constants {
    class ScoreSetConstant {
        companion object {
            /** Team names: 0 simplified, 1 traditional, 2 English. */
            val match_language: Int get() = SpHelper.getInt("MATCH_LANGUAGE", 0)
            val goal_voice: Boolean get() = SpHelper.getBoolean("FOOTBALL_GOAL_VOICE", true)
            val goal_vibration: Boolean get() = SpHelper.getBoolean("FOOTBALL_GOAL_VIBRATION", true)
            val red_voice: Boolean get() = SpHelper.getBoolean("FOOTBALL_RED_VOICE", true)
            val red_vibration: Boolean get() = SpHelper.getBoolean("FOOTBALL_RED_VIBRATION", true)
            /** Popups for 0 all matches, 1 followed ones, 2 none. */
            val football_match_remaind: Int get() = SpHelper.getInt("FOOTBALL_MATCH_REMAIND", 0)
            /**
             * Unlike the other keys, this one is lowercase, so it must be written under exactly
             * this key to take effect. It defaults to off.
             */
            val football_cornerkick_warn: Boolean get() = SpHelper.getBoolean("f_cornerkick_warn", false)
            val goal_popups: Boolean get() = SpHelper.getBoolean("FOOTBALL_GOAL_POPUPS", true)
            val redcard_popups: Boolean get() = SpHelper.getBoolean("FOOTBALL_REDCARD_POPUPS", true)
        }
    }

    class ScoreBaseballSet {
        companion object {
            val score_voice: Boolean get() = SpHelper.getBoolean("BASEBALL_SCORE_VOICE", true)
            val score_vibration: Boolean get() = SpHelper.getBoolean("BASEBALL_SCORE_VIBRATION", true)
        }
    }

    class ScoreTennisballSet {
        companion object {
            val score_voice: Boolean get() = SpHelper.getBoolean("TENNIS_SCORE_VOICE", true)
            val score_vibration: Boolean get() = SpHelper.getBoolean("TENNIS_SCORE_VIBRATION", true)
        }
    }
}
