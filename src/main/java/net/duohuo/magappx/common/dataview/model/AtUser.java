/*
 * Holds a mentioned user's name and id, with equality and hash built on both fields.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A user mentioned in a comment. Two are equal when name and userId are.
 */
public class AtUser {

    private String name;
    private String userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AtUser)) {
            return false;
        }
        AtUser other = (AtUser) o;
        // String.valueOf lets null fields compare without throwing, two null names counting as
        // equal.
        return String.valueOf(name).equals(String.valueOf(other.name)) && String.valueOf(userId).equals(String.valueOf(other.userId));
    }

    @Override
    public int hashCode() {
        // Uses the same strings as equals, so equal users hash alike.
        return String.valueOf(name).hashCode() * 31 + String.valueOf(userId).hashCode();
    }
}
