package example;

import com.andrei1058.bedwars.BedWarsPlugin;
import com.andrei1058.bedwars.api.arena.team.TeamColor;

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

/**
 * The example: the server's part and no more, on the stand-ins in stubs/ (left out of the jar).
 * It starts a server with BedWars1058 and PlaceholderAPI, loads the plug-in from plugin.yml, puts
 * two players into one arena on two teams, hands it one pickup and one chest click, and prints
 * what came of them.
 */
public class ExampleServer {

    public static void main(String[] args) throws ReflectiveOperationException {
        Bukkit.newServer();
        PluginManager plugins = Bukkit.getPluginManager();
        BedWarsPlugin bedWars = new BedWarsPlugin();
        plugins.addPlugin(bedWars);
        plugins.addPlugin(new PlaceholderAPI());
        Plugin plugin = plugins.loadPlugin();

        Player red = new Player("Alex", new Location(10, 64, 0));
        Player blue = new Player("Steve", new Location(-10, 64, 0));
        bedWars.api.getArenaUtil().join(red, "arena-1", "Solo", TeamColor.RED);
        bedWars.api.getArenaUtil().join(blue, "arena-1", "Solo", TeamColor.BLUE);

        ItemStack wool = new ItemStack(Material.WOOL, (short) 0);
        ItemStack glass = new ItemStack(Material.STAINED_GLASS, (short) 0);
        plugins.callEvent(new PlayerPickupItemEvent(red, new Item(wool)));
        plugins.callEvent(new InventoryClickEvent(blue, new Inventory("container.chest"), glass));

        System.out.println(red.getName() + " (RED) picked up white wool, now data value " + wool.getDurability()
                + "; sent " + red.messages + "; played " + red.sounds);
        System.out.println(blue.getName() + " (BLUE) clicked white glass in a chest, now data value "
                + glass.getDurability() + "; sent " + blue.messages + "; played " + blue.sounds);
        plugins.disablePlugin(plugin);
    }
}
