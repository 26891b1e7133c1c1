package net.sf.melvador.demos.pojo.refactor;

/**
 * Executes commands, e.g. those of the buttons and menus of an application.
 */
public interface CommandHandler<Command, Parameter, Result> {

	Result executeCommand(Command command, Parameter parameter) throws Exception;
}
