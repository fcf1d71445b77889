package net.duohuo.magappx.chat.bean;

/**
 * A chat group member: name (may hold HTML), head picture url, level icon url.
 */
public class GroupMemberBean {

    /**
     * Field and setter names must match the server's keys, because fastjson fills the bean through
     * the setters.
     */
    private String name;
    private String head;
    private String level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
