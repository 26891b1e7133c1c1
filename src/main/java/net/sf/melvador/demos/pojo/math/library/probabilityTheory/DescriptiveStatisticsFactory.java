/*
 * Builds descriptive-statistics statements through one shared instance. Each static method passes
 * its operation name and its arguments to normal on SINGLETON, and the static field initialiser
 * has already created that instance.
 */
package net.sf.melvador.demos.pojo.math.library.probabilityTheory;

import net.sf.melvador.demos.pojo.math.Statement;
import net.sf.melvador.demos.pojo.math.Statements;

public class DescriptiveStatisticsFactory extends Statements
{
    /**
     * The protected constructor, together with this constant, keeps a single instance that both
     * factory methods share.
     */
    protected static final DescriptiveStatisticsFactory SINGLETON = new DescriptiveStatisticsFactory();

    protected DescriptiveStatisticsFactory()
    {
        super("descriptive statistics", null);
    }

    /**
     * @return n(event) : Die Anzahl der Ergebnisse von {@code event}
     */
    public static Statement absoluteFrequency(Statement event)
    {
        return SINGLETON.normal("absoluteFrequency", event);
    }

    /**
     * @return n(event)/n(Ω) 
     */
    public static Statement relativeFrequency(Statement event, Statement totalNumberOfEvents)
    {
        return SINGLETON.normal("relativeFrequency", event, totalNumberOfEvents);
    }
}
