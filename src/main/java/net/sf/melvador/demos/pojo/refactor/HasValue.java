package net.sf.melvador.demos.pojo.refactor;

/**
 * Holder of one value. ObjectAttributes unwraps such holders when preferIndirect is set.
 */
public interface HasValue<Value> {
  /**
   * gets the value of this object and returns the contained value without any differentiation
   * if the given object is a direct value (e.g. an Integer) 
   * or is a value holder implementing this interface.
   */
  public Value getValue();

  public void setValue(Value value);
}
