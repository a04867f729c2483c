/*
 * Names teleport kinds; warps pass WARP to TeleportHelper.teleport.
 */
package me.simon.commands.util;

public enum TeleportType {
    TPA,
    HOME,
    WARP,
    SPAWN
}
