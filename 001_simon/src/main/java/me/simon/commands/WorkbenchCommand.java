/*
 * Declares a command class with no fields or methods.
 */
package me.simon.commands;

public class WorkbenchCommand {
}
