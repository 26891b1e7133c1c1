/*
 * Base object carrying an id, a name, a configuration, an attribute store and a logger created for
 * the runtime class. Equality and hashing follow instance identity until setCompareById(true)
 * switches them to the id. toString prefers the name. asSourcecode writes Java statements that
 * recreate the object with its String id and name. cloneMeOnlyName builds a fresh instance of the
 * same runtime class carrying only the id and name.
 */
package net.sf.melvador.demos.pojo.refactor;

import net.sf.melvador.java.booster.essentials.logging.LogBooster;
import net.sf.melvador.java.booster.essentials.meta.Configurable;
import net.sf.melvador.java.booster.essentials.meta.HasName;
import net.sf.melvador.java.booster.essentials.meta.ObjectDescription;
import net.sf.melvador.java.booster.essentials.utils.TextBoostUtils;

import org.apache.commons.lang.StringEscapeUtils;

public class BoostedObject<Name, Implementation extends BoostedObject>
        implements Configurable<ObjectDescription>, HasName<Name>, HasId, Cloneable, Codable,
        HasAttributes
{
    /**
     * The logger to be used by subclasses.
     */
    private LogBooster log;
    /**
     * The identifier.
     */
    private Object id;
    /**
     * Switching this while the object sits in a hash-based collection changes its hashCode there,
     * so set it before inserting.
     */
    private boolean compareById = false;
    private ObjectDescription configuration;
    private Name name;
    /**
     * No constructor sets this field; call setAttributes before setAttribute or getAttribute,
     * which delegate to it.
     */
    private ObjectAttributes attributes;

    public BoostedObject()
    {
        log = new LogBooster(getClass());
    }

    public BoostedObject(ObjectDescription configuration)
    {
        this();
        this.configuration = configuration;
    }

    protected LogBooster getLog()
    {
        return log;
    }

    @Override
    public Object getId()
    {
        return id;
    }

    @Override
    public void setId(Object id)
    {
        this.id = id;
    }

    @Override
    public int hashCode()
    {
        if (compareById)
        {
            // Every id-less object hashes to 0 in this mode, which agrees with equals below
            // treating such objects as equal only to themselves.
            if (id == null)
            {
                return 0;
            } else
            {
                return id.hashCode();
            }
        } else
        {
            return super.hashCode();
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        // Only this object's own flag is consulted; the other object just needs to implement HasId
        // for its id to be compared.
        if (compareById && obj instanceof HasId)
        {
            if (id != null)
            {
                return id.equals(((HasId) obj).getId());
            }
            // Without an id only the same instance matches, e.g. two id-less objects are unequal
            // even with compareById on.
            return obj == this;
        } else
        {
            return super.equals(obj);
        }
    }

    public boolean isCompareById()
    {
        return compareById;
    }

    public void setCompareById(boolean compareById)
    {
        this.compareById = compareById;
    }

    public ObjectDescription getConfiguration()
    {
        return configuration;
    }

    public ObjectDescription getConfigurationDescription()
    {
        return configuration;
    }

    @Override
    public void setConfiguration(ObjectDescription configurationValues)
    {
        this.configuration = configurationValues;
    }

    @Override
    public Name getName()
    {
        return name;
    }

    @Override
    public void setName(Name name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        if (name != null)
        {
            return name.toString();
        }
        return super.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    @Override
    public String asSourcecode(StringBuilder result, Object... parameters) throws Exception
    {
        // The temporary id keeps variable names apart, e.g. a uid of 7 on this class gives
        // theBoostedObject7.
        String uid = Refactor.getTemporaryId();
        String classname = getClass().getSimpleName();
        String objectname = "the" + classname + uid;
        // Emits a statement such as "BoostedObject theBoostedObject7= new BoostedObject();" on its
        // own line, which the setters below then refer to.
        TextBoostUtils.append(result, "\n", classname, " ", objectname, "= new ", classname, "();\n");
        // Only String values are written, because they are emitted as quoted, escaped literals.
        // The instanceof check already rules out null.
        if (id != null && id instanceof String)
        {
            TextBoostUtils.append(result, objectname, ".setId(\"", StringEscapeUtils.escapeJava((String) id), "\");\n");
        }
        if (name != null && name instanceof String)
        {
            TextBoostUtils.append(result, objectname, ".setName(\"", StringEscapeUtils.escapeJava((String) name), "\");\n");
        }
        // Callers use the returned variable name to reference this object in further generated
        // code.
        return objectname;
    }

    @SuppressWarnings("unchecked")
    public Implementation cloneMeOnlyName() throws Exception
    {
        // Needs a public no-argument constructor in the runtime class; configuration, attributes
        // and compareById are left at the new instance's defaults.
        Implementation result = (Implementation) getClass().newInstance();
        result.setId(id);
        result.setName(name);
        return result;
    }

    /**
     * Appends nothing when object is null; a null prefix or suffix counts as empty, e.g. (null, 5,
     * ";") appends "5;".
     */
    protected void addIfNotNull(String prefix, Object object, String suffix, StringBuilder result)
    {
        if (object != null)
        {
            if (prefix == null)
            {
                prefix = "";
            }
            if (suffix == null)
            {
                suffix = "";
            }
            result.append(prefix)
                    .append(object)
                    .append(suffix);

        }
    }

    @Override
    public void setAttribute(Object key, Object value) throws Exception
    {
        attributes.setAttribute(key, value);
    }

    @Override
    public <Result> Result getAttribute(Object key) throws Exception
    {
        // The caller's expected type decides the cast, so a mismatch shows up as
        // ClassCastException where the result is used.
        return (Result) attributes.getAttribute(key);
    }

    public ObjectAttributes getAttributes()
    {
        return attributes;
    }

    public void setAttributes(ObjectAttributes attributes)
    {
        this.attributes = attributes;
    }

}
