/*
 * Declares reading and replacing an object's type, typed by the parameter.
 */
package net.sf.melvador.demos.pojo.refactor;

public interface HasType<Type>{
  public Type getType();

  public void setType(Type newType);

}
