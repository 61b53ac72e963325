/*
 * Wraps a string-keyed HashMap of parameters, which both constructors leave empty.
 */
package unnamed;

import java.util.HashMap;

public final class ParamMap {
   
  public final HashMap<String, Object> params = new HashMap<>();

  public ParamMap() {
    new HashMap<>();
  }
  
  public ParamMap(ParamSource paramMap) {
  }
}
