package net.sf.melvador.demos.pojo.refactor;

/**
 * Objects that can write Java source recreating themselves, as BoostedObject does.
 */
public interface Codable
{

    /**
     * Appends source code that creates this object to the given builder.
     *
     * @param sb the <code>StringBuilder</code> that receives the source code
     * @param objects additional parameters
     * @return The name of the variable under which <code>this</code> object can be
     * reached in the resulting source code.
     * @throws Exception if the source code cannot be created
     */
    public String asSourcecode(StringBuilder sb, Object... objects) throws Exception;
}
