package com.yb.ballworld.material.model.entity;

import java.util.List;

/**
 * The price rules of prophecy material for a user: the user's platform label and level label,
 * and the rules (each a platform label, a level label and a QZ price limit).
 */
public class MaterialPublishRule {
    private String platformLabel;
    private String levelLabel;
    private List<QzEntity> appProphecyRuleDTOList;

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public List<QzEntity> getAppProphecyRuleDTOList() {
        return appProphecyRuleDTOList;
    }

    public static class QzEntity {
        private int platformLabel;
        private int qzLimit;
        private int levelLabel;

        public int getPlatformLabel() {
            return platformLabel;
        }

        public int getQzLimit() {
            return qzLimit;
        }

        public int getLevelLabel() {
            return levelLabel;
        }
    }
}
