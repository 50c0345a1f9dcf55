/*
 * Room roles ranked by level, from 1 for TOURIST up to 5 for SUPER_ADMIN.
 */
package com.calvira.salam.room.control;

public enum MemberRole {
    TOURIST(1),
    MEMBER(2),
    ADMIN(3),
    CREATOR(4),
    SUPER_ADMIN(5);

    int level;

    MemberRole(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }
}
