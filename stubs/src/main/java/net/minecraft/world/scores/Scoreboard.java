// Stand-in for Minecraft.
package net.minecraft.world.scores;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.scores.criteria.*;

public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<DisplaySlot, Objective> displayed = new EnumMap<>(DisplaySlot.class);
    private final Map<String, Map<Objective, Score>> scores = new HashMap<>();
    private final Map<String, PlayerTeam> teams = new HashMap<>();

    public Objective getObjective(String name) { return objectives.get(name); }

    /**
     * Criteria, display name, render type, auto-update and number format are dropped here;
     * Minecraft keeps them on the objective.
     */
    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, Object numberFormat) {
        if (objectives.putIfAbsent(name, new Objective(name)) != null) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        return objectives.get(name);
    }

    public void setDisplayObjective(DisplaySlot slot, Objective objective) { displayed.put(slot, objective); }
    public Objective getDisplayObjective(DisplaySlot slot) { return displayed.get(slot); }

    public Score getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
        return scores.computeIfAbsent(holder.getScoreboardName(), name -> new HashMap<>()).computeIfAbsent(objective, key -> new Score());
    }

    public PlayerTeam getPlayerTeam(String name) { return teams.get(name); }

    public PlayerTeam addPlayerTeam(String name) {
        if (teams.putIfAbsent(name, new PlayerTeam()) != null) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        return teams.get(name);
    }

    public boolean addPlayerToTeam(String player, PlayerTeam team) {
        teams.values().forEach(other -> other.getPlayers().remove(player));
        return team.getPlayers().add(player);
    }

    /**
     * Does nothing for a player not on the team, where Minecraft throws IllegalStateException.
     */
    public void removePlayerFromTeam(String player, PlayerTeam team) { team.getPlayers().remove(player); }

    public static class Score {
        private int value;

        public int get() { return value; }
        public void set(int value) { this.value = value; }
    }
}
