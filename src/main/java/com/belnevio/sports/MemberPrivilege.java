/*
 * Read-only tree of the privilege response: the member's experience figures at the top, one
 * PrivilegeDetail per level beneath, and that level's PrivilegeItem list inside each. Every field
 * has only a getter, so the values come from deserialization.
 */
package com.belnevio.sports;

import java.util.List;

/**
 * The member's level progress and the privileges of every level
 * (/qiutx-usercenter/experience/privilege).
 */
public class MemberPrivilege {
    private int currentLevel;
    /**
     * Stored as received; nothing here checks that curExp lies between minExp and maxExp or that
     * remainExp equals maxExp minus curExp.
     */
    private int curExp;
    private int minExp;
    private int maxExp;
    private int remainExp;
    /**
     * Stays null unless the response supplies it; the getter returns this list itself, not a copy.
     */
    private List<PrivilegeDetail> privilegeDetails;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getMinExp() {
        return minExp;
    }

    public int getMaxExp() {
        return maxExp;
    }

    public int getRemainExp() {
        return remainExp;
    }

    public List<PrivilegeDetail> getPrivilegeDetails() {
        return privilegeDetails;
    }

    /** One level: its badge and its privileges. */
    public static class PrivilegeDetail {
        private int level;
        private String icon;
        private List<PrivilegeItem> items;

        public int getLevel() {
            return level;
        }

        public String getIcon() {
            return icon;
        }

        public List<PrivilegeItem> getItems() {
            return items;
        }

        /** One privilege of a level. */
        public static class PrivilegeItem {
            private String name;
            private String desc;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
