/*
 * Checks the plug-in that plugin.yml names by starting a server around it, firing pickup and
 * inventory-click events at two players and reading back item data values, sent messages, played
 * sounds and the saved config.yml. Each test starts from a deleted config file, and start() adds
 * BedWars1058 and optionally PlaceholderAPI before the plug-in loads. The red and blue players
 * persist across several start() calls within one test, and their message and sound lists persist
 * with them. The expected data values come from the tests themselves: 14 for a red team member and
 * 11 for a blue one.
 */
package com.elviVio;

import com.andrei1058.bedwars.BedWarsPlugin;
import com.andrei1058.bedwars.api.arena.team.TeamColor;
import com.elviVio.listeners.PickupEvent;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The plug-in as the stand-in server loads it from plugin.yml, with events handed through callEvent.
 */
public class ColorChangerTest {

    /**
     * Relative path, so it resolves against the working directory the tests run in, as the
     * plug-in's config location does.
     */
    private static final File CONFIG = new File("plugins/ColorChanger/config.yml");

    /**
     * The locations matter: a played sound is recorded with the player's location, so blue's sound
     * reads 3.0,64.0,4.0.
     */
    private final Player red = new Player("Alex", new Location(1, 64, 2));
    private final Player blue = new Player("Steve", new Location(3, 64, 4));
    /**
     * Set by start() or by a test itself, and replaced on each new server.
     */
    private PluginManager plugins;
    private BedWarsPlugin bedWars;

    @Before
    public void clearConfig() {
        // Deleting the file means a start(null, ...) finds no config and must write every default
        // itself.
        CONFIG.delete();
    }

    /** A fresh server with BedWars1058, red and blue in arena-1 of group Solo, and the plug-in. */
    private Plugin start(String config, boolean placeholderApi) throws Exception {
        // A null config writes no file, so the plug-in creates one.
        if (config != null) {
            CONFIG.getParentFile().mkdirs();
            Files.write(CONFIG.toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        // Replacing the static server drops earlier plug-ins and listeners; without it, a second
        // start() in one test would stack a second set of handlers on the same manager.
        Bukkit.newServer();
        plugins = Bukkit.getPluginManager();
        bedWars = new BedWarsPlugin();
        // BedWars is added, and so registers its service, before loadPlugin, which is the order
        // the plug-in needs to stay enabled.
        plugins.addPlugin(bedWars);
        if (placeholderApi) {
            plugins.addPlugin(new PlaceholderAPI());
        }
        bedWars.api.getArenaUtil().join(red, "arena-1", "Solo", TeamColor.RED);
        bedWars.api.getArenaUtil().join(blue, "arena-1", "Solo", TeamColor.BLUE);
        return plugins.loadPlugin();
    }

    private ItemStack pick(Player player, Material type, int data) {
        // The returned stack is the same object the event carries, so a listener's setDurability
        // shows in the caller's result.
        ItemStack stack = new ItemStack(type, (short) data);
        plugins.callEvent(new PlayerPickupItemEvent(player, new Item(stack)));
        return stack;
    }

    private ItemStack click(Player player, String title, Material type, int data) {
        ItemStack stack = new ItemStack(type, (short) data);
        // The inventory title decides whether the click counts; the tests use container.chest for
        // a chest and container.furnace for anything else.
        plugins.callEvent(new InventoryClickEvent(player, new Inventory(title), stack));
        return stack;
    }

    private Map<String, Object> savedConfig() throws Exception {
        return new Yaml().load(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void startWritesDefaultsKeepsSetValuesAndRegistersListeners() throws Exception {
        Plugin plugin = start(null, false);
        assertTrue(plugins.isPluginEnabled(plugin));
        Map<String, Object> defaults = new Yaml().load("message:\n"
                + "  pickup-message: '&aBlocks from %blockColor% team picked, changed to team color.'\n"
                + "  loot-message: '&aBlocks from %blockColor% team clicked, changed to team color'\n"
                + "  enable-message: true\n"
                + "sound: DIG_SNOW\n"
                + "disabled-arenas: [disabled-arena-1, disabled-arena-2]\n"
                + "disabled-groups: [disabled-group-1, disabled-group-2]\n");
        // Comparing the whole map also proves that no extra keys are written.
        assertEquals(defaults, savedConfig());
        // The default sound is DIG_SNOW, yet a pickup plays nothing.
        assertEquals(14, pick(red, Material.WOOL, 0).getDurability());

        // Reloading over a file that holds only sound keeps CHEST_OPEN and fills in every other
        // default beside it.
        start("sound: CHEST_OPEN\n", false);
        defaults.put("sound", "CHEST_OPEN");
        assertEquals(defaults, savedConfig());
    }

    @Test
    public void withoutBedWarsItDisablesItselfAndAnswersNoEvent() throws Exception {
        Bukkit.newServer();
        plugins = Bukkit.getPluginManager();
        // No BedWars is added here, so the plug-in is expected to end up disabled, write no
        // config, and register nothing.
        Plugin plugin = plugins.loadPlugin();
        assertFalse(plugins.isPluginEnabled(plugin));
        assertFalse(CONFIG.exists());
        assertEquals(0, pick(red, Material.WOOL, 0).getDurability());
        assertEquals(0, click(red, "container.chest", Material.WOOL, 0).getDurability());
        assertEquals(Collections.emptyList(), red.messages);
    }

    @Test
    public void pickupTakesTheTeamColourWithMessageAndNoSound() throws Exception {
        start(null, false);
        assertEquals(14, pick(red, Material.WOOL, 0).getDurability());
        assertEquals(11, pick(blue, Material.STAINED_CLAY, 14).getDurability());
        // The &a in the default text arrives as the section sign followed by a, and %blockColor%
        // becomes the team name of the block's old colour.
        assertEquals(Arrays.asList("\u00a7aBlocks from Red team picked, changed to team color."), red.messages);
        assertEquals(Arrays.asList("\u00a7aBlocks from Blue team picked, changed to team color."), blue.messages);
        assertEquals(Collections.emptyList(), red.sounds);
    }

    @Test
    public void chestClickTakesTheTeamColourWithMessageAndConfiguredSound() throws Exception {
        start("sound: CHEST_OPEN\n", false);
        // Data value 0 becomes blue's 11, and the configured sound plays at blue's location with
        // volume and pitch 5.0.
        assertEquals(11, click(blue, "container.chest", Material.STAINED_GLASS, 0).getDurability());
        assertEquals(14, click(red, "container.chest", Material.WOOL, 11).getDurability());
        assertEquals(Arrays.asList("\u00a7aBlocks from Blue team clicked, changed to team color"), blue.messages);
        assertEquals(Arrays.asList("CHEST_OPEN at 3.0,64.0,4.0 volume 5.0 pitch 5.0"), blue.sounds);
        // Wool at data value 11 differs from red's 14, so exactly one message is sent.
        assertEquals(1, red.messages.size());
    }

    @Test
    public void nothingChangesOutsideAGameOrInADisabledArenaOrGroup() throws Exception {
        Plugin plugin = start("disabled-arenas: [arena-2]\ndisabled-groups: [Doubles]\n", false);
        // Registers an extra PickupEvent listener on top of what start() set up, so each pickup
        // below reaches it too; none of them may recolour.
        plugins.registerEvents(new PickupEvent(), plugin);
        Player outside = new Player("Nobody", new Location(0, 64, 0));
        Player inDisabledArena = new Player("Sam", new Location(0, 64, 0));
        Player inDisabledGroup = new Player("Kim", new Location(0, 64, 0));
        // arena-2 is in group Solo, so only its name is disabled; arena-3 below is blocked by its
        // group Doubles alone.
        bedWars.api.getArenaUtil().join(inDisabledArena, "arena-2", "Solo", TeamColor.RED);
        bedWars.api.getArenaUtil().join(inDisabledGroup, "arena-3", "Doubles", TeamColor.RED);
        // The outside player never joined, so BedWars reports them as not playing.
        for (Player player : Arrays.asList(outside, inDisabledArena, inDisabledGroup)) {
            assertEquals(0, pick(player, Material.WOOL, 0).getDurability());
            assertEquals(0, click(player, "container.chest", Material.WOOL, 0).getDurability());
            assertEquals(Collections.emptyList(), player.messages);
        }
    }

    @Test
    public void anotherItemOrAnotherInventoryIsLeftAlone() throws Exception {
        start(null, false);
        assertEquals(0, pick(red, Material.STONE, 0).getDurability());
        assertEquals(0, click(red, "container.chest", Material.STONE, 0).getDurability());
        assertEquals(0, click(red, "container.furnace", Material.WOOL, 0).getDurability());
        assertEquals(Collections.emptyList(), red.messages);
        assertEquals(Collections.emptyList(), red.sounds);
    }

    @Test
    public void noMessageWhereTheColourWasRightOrMessagesAreOff() throws Exception {
        start(null, false);
        // The item is already 14, so nothing changes and no message or sound follows.
        assertEquals(14, pick(red, Material.WOOL, 14).getDurability());
        assertEquals(14, click(red, "container.chest", Material.STAINED_CLAY, 14).getDurability());
        assertEquals(Collections.emptyList(), red.messages);
        assertEquals(Collections.emptyList(), red.sounds);

        // With enable-message false, the recolouring still happens but nothing is sent.
        start("message:\n  enable-message: false\n", false);
        assertEquals(14, pick(red, Material.WOOL, 0).getDurability());
        assertEquals(14, click(red, "container.chest", Material.WOOL, 0).getDurability());
        assertEquals(Collections.emptyList(), red.messages);
        assertEquals(Collections.emptyList(), red.sounds);
    }

    @Test
    public void playerNameIsFilledInOnlyWherePlaceholderApiIsInstalled() throws Exception {
        String config = "message:\n  pickup-message: '%player_name% %blockColorF%'\n"
                + "  loot-message: '%player_name% %blockColor%'\n";
        // With PlaceholderAPI, %player_name% becomes Alex; %blockColorF% gives the coloured name
        // and %blockColor% the plain one.
        start(config, true);
        pick(red, Material.WOOL, 0);
        click(red, "container.chest", Material.WOOL, 0);
        assertEquals(Arrays.asList("Alex \u00a7cRed", "Alex Red"), red.messages);

        // The same red player carries over, so the earlier messages must be cleared first.
        red.messages.clear();
        // Without the plug-in, setPlaceholders throws NoClassDefFoundError, and callEvent would
        // rethrow it; the placeholder surviving as written shows the call is not made.
        start(config, false);
        pick(red, Material.WOOL, 0);
        click(red, "container.chest", Material.WOOL, 0);
        assertEquals(Arrays.asList("%player_name% \u00a7cRed", "%player_name% Red"), red.messages);
    }
}
