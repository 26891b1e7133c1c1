/*
 * Holds the two action command strings, start and stop, as shared constants.
 */
package net.sf.melvador.demos.pojo.refactor;

public class BasicCommands
{

    public static final String COMMAND_START = "start";
    public static final String COMMAND_STOP = "stop";
}
