// Stand-in for FactionsUUID's com.massivecraft.factions.struct.Role: the faction roles, lowest first.
package com.massivecraft.factions.struct;

public enum Role {
    NORMAL("Normal", "+"), MODERATOR("Moderator", "*"), ADMIN("Admin", "#");

    public final String nicename;
    private final String prefix;

    Role(String nicename, String prefix) {
        this.nicename = nicename;
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isAtLeast(Role role) {
        return compareTo(role) >= 0;
    }
}
