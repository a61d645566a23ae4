package com.belnevio.sports;

import java.util.List;

/**
 * The member's tasks by category, as /qiutx-usercenter/experience/unfinished/task returns them. A
 * null list means the category has no tab.
 */
public class MemberTaskList {
    private List<TaskItem> dailyTasks;
    private List<TaskItem> newbieTasks;
    private List<TaskItem> weeklyTasks;
    private List<TaskItem> routineTasks;
    private List<TaskItem> monthlyTasks;

    public List<TaskItem> getDailyTasks() {
        return dailyTasks;
    }

    public List<TaskItem> getNewbieTasks() {
        return newbieTasks;
    }

    public List<TaskItem> getWeeklyTasks() {
        return weeklyTasks;
    }

    public List<TaskItem> getRoutineTasks() {
        return routineTasks;
    }

    public List<TaskItem> getMonthlyTasks() {
        return monthlyTasks;
    }

    /** One task: its experience value, status (0 pending, 1 done) and type (1..18, the icon). */
    public static class TaskItem {
        private String name;
        private Integer value;
        private Integer status;
        private int type;

        public String getName() {
            return name;
        }

        public Integer getValue() {
            return value;
        }

        public Integer getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
