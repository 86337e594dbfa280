// Stand-in for Minecraft's Scoreboard: objectives, display slots, scores by holder name, and teams.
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

    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, Object numberFormat) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        objectives.put(name, new Objective(name, displayName));
        return objectives.get(name);
    }

    public void setDisplayObjective(DisplaySlot slot, Objective objective) { displayed.put(slot, objective); }
    public Objective getDisplayObjective(DisplaySlot slot) { return displayed.get(slot); }

    public Score getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
        return scores.computeIfAbsent(holder.getScoreboardName(), name -> new HashMap<>()).computeIfAbsent(objective, key -> new Score());
    }

    public PlayerTeam getPlayerTeam(String name) { return teams.get(name); }

    public PlayerTeam addPlayerTeam(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        teams.put(name, new PlayerTeam());
        return teams.get(name);
    }

    public boolean addPlayerToTeam(String player, PlayerTeam team) {
        teams.values().forEach(other -> other.getPlayers().remove(player));
        return team.getPlayers().add(player);
    }

    public void removePlayerFromTeam(String player, PlayerTeam team) {
        if (!team.getPlayers().remove(player)) throw new IllegalStateException("Player is either on another team or not on any team.");
    }

    public static class Score {
        private int value;
        public int get() { return value; }
        public void set(int value) { this.value = value; }
    }
}
