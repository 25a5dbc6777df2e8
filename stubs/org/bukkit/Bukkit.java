// Stand-in for Bukkit's access to the server and its console.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
    private static final Server server = new Server();

    public static Server getServer() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return System.out::println;
    }
}
