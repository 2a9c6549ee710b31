// Stand-in for MCore Factions' com.massivecraft.factions.Rel: the faction roles, lowest first.
package com.massivecraft.factions;

public enum Rel {
    RECRUIT("-"), MEMBER("+"), OFFICER("*"), LEADER("#");

    private final String prefix;

    Rel(String prefix) {
        this.prefix = prefix;
    }

    /** OFFICER gives "Officer". */
    public String getName() {
        return name().charAt(0) + name().substring(1).toLowerCase();
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isAtLeast(Rel rel) {
        return compareTo(rel) >= 0;
    }
}
