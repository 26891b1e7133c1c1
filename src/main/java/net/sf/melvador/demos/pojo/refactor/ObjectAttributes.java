/*
 * Keeps an object's properties in one hash map: name, type, value and id are stored under the
 * Class objects of their interfaces, other keys can be added, and the Map methods use the same
 * map. With preferIndirect set, a stored HasValue entry acts as a holder: setAttribute writes into
 * it and getAttribute returns its content. Identity rests on the id, which the constructor fills
 * with a fresh UID string and which equals and hashCode compare.
 */
package net.sf.melvador.demos.pojo.refactor;

import java.rmi.server.UID;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.sf.melvador.java.booster.essentials.meta.HasName;

public class ObjectAttributes<Name , Type, Value>
               implements Cloneable, HasName<Name>, HasAttributes ,
               HasId<String> , HasValue<Value>	, HasType<Type>,
               Map<Object , Object>{

	/**
	 * When true, HasValue entries are filled in place and unwrapped on read; keySet, entrySet and
	 * remove still see the raw entries.
	 */
	private boolean preferIndirect = false;

	private Map attributes = new HashMap();

	public ObjectAttributes() {
    setId(new UID().toString());
  }

  @Override
	public Name getName() {
		return getAttribute(HasName.class);
	}

	@Override
	public void setName(Name newName) {
		setAttribute(HasName.class, newName);
	}

	@Override
  public Type getType() {
	  return getAttribute(HasType.class);
  }

	@Override
  public void setType(Type newType) {
	  setAttribute(HasType.class, newType);
  }

	public Map getAttributes() {
		 return attributes;
	}
	/**
	 * Reads the raw entry without unwrapping a holder, whatever preferIndirect is.
	 */
	public <Result> Result getFromAttributes(Object key) {
		return (Result)attributes.get(key);
	}

  /**
   * In indirect mode, if key already holds a HasValue holder, the holder receives value and stays
   * in the map; without an entry, value itself is stored.
   */
  @Override
	public void setAttribute(Object key, Object value) {
		if (preferIndirect) {
			Object field = attributes.get(key);
			if (field != null) {
			  if (field instanceof HasValue == false) {
			    // TODO throw error or warning!
			  } else {
			    ((HasValue) field).setValue(value);
			    // Putting the holder back keeps the put below from replacing it with the bare
			    // value.
			    value = field;
			  }
			}
		}
		attributes.put(key, value);
	}

  /**
   * Unwraps only in indirect mode; a missing key gives null, and the cast is unchecked, so a wrong
   * Result type fails at the caller.
   */
  @Override
  @SuppressWarnings("unchecked")
	public <Result> Result getAttribute(Object key) {
		Object result = attributes.get(key);
		if (result != null) {
		  if (preferIndirect && result instanceof HasValue) {
				result = ((HasValue) result).getValue();
			}
		}
		return (Result)result;
	}

  @Override
  @SuppressWarnings("unchecked")
	public Value getValue() {
		return getAttribute(HasValue.class);
	}

	@Override
	public void setValue(Value value) {
		setAttribute(HasValue.class, value);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		if (attributes != null && !attributes.isEmpty()) {
			result.append(attributes). append("\n");
		}
		return result.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy gets its own map so its entries can change independently, but the stored values
		// are shared and the id, and hence equality, stays the same.
		ObjectAttributes result = (ObjectAttributes) super.clone();
		result.attributes = new HashMap(attributes);
    return result;
	}

	@Override
	public int hashCode() {
	  // Uses only the id, so a clone equals its source and hashes alike.
	  return getId().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
	  if (obj instanceof ObjectAttributes == false) {
	    return false;
	  }
	  ObjectAttributes<Name, Type, Value> object =
	    (ObjectAttributes<Name, Type, Value>)obj;
	  return Objects.equals(object.getId(), getId());
	}

	@SuppressWarnings("unchecked")
  public String getId() {
    return getAttribute(HasId.class);
  }

  public void setId(String id) {
    setAttribute(HasId.class, id);
  }

  public boolean isPreferIndirect() {
    return preferIndirect;
  }

  public void setPreferIndirect(boolean preferIndirect) {
    this.preferIndirect = preferIndirect;
  }

  @Override
  public void clear() {
    // The id is kept, since equals and hashCode rest on it.
    String id = getId();
    // In indirect mode entries are set to null rather than removed, so holders stay for later
    // writes; changing the values of existing keys is not a structural change, so iterating keySet
    // here is allowed.
    if (preferIndirect) {
      for (Object key : attributes.keySet()) {
        setAttribute(key, null);
      }
    } else {
      attributes.clear();
    }
    setId(id);
  }

  @Override
  public Object put(Object key, Object value) {
    // The previous value is unwrapped like get, so in indirect mode the caller gets the holder's
    // content, not the holder.
    Object result = getAttribute(key);
    setAttribute(key, value);
    return result;
  }

  @Override
  public void putAll(Map m) {
    // Indirect mode sends each entry through setAttribute so existing holders are filled;
    // otherwise entries are copied raw and replace the holders.
    if (preferIndirect) {
    for (Object key : m.keySet()) {
      setAttribute(key, m.get(key));
    }
    } else {
      attributes.putAll(m);
    }
  }

  @Override
  public Object remove(Object key) {
    return attributes.remove(key);
  }

  @Override
  public int size() {
    return attributes.size();
  }

  @Override
  public Collection values() {
    // Builds a new set of unwrapped values, so equal values collapse into one and later changes do
    // not show; the other branch returns the map's live view.
    if (preferIndirect) {
      HashSet result = new HashSet();
      for (Object key : attributes.keySet()) {
        result.add(getAttribute(key));
      }
      return result;
    }
    return attributes.values();
  }

  @Override
  public boolean containsKey(Object key) {
    return attributes.containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    // Goes through values(), so in indirect mode it matches a holder's content rather than the
    // holder.
    return values().contains(value);
  }

  @Override
  public Set entrySet() {
    return attributes.entrySet();
  }

  @Override
  public Object get(Object key) {
    return getAttribute(key);
  }

  @Override
  public boolean isEmpty() {
    return attributes.isEmpty();
  }

  @Override
  public Set keySet() {
    return attributes.keySet();
  }

}
