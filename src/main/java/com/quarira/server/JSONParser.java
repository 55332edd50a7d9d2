/*
 * Parses a JSON array of label/value objects with Gson. Each pair whose label and value are both
 * non-empty goes to native storage, and GetJSONValuebyLabel reads a value back by its label.
 */
package com.quarira.server;

import com.google.gson.Gson;

public class JSONParser {
  public void ParseJSON(String DataString) {
    Gson gson = new Gson();
    FariaData[] fd = gson.fromJson(DataString, FariaData[].class);
    // Gson gives null for an empty text: then there is nothing to store.
    int nElements = fd == null ? 0 : fd.length;
    for (int i = 0; i < nElements; i++) {
      // Pairs with an empty label or value are skipped.
      if(fd[i].getLabel().length()>0 && fd[i].getValue().length()>0)  
        FBDSPutData(fd[i].getLabel(), fd[i].getValue());
    }
  }
  public String GetJSONValuebyLabel(String labelID) {
    return FBDGetValue(labelID); 
  }
  /**
   * The boolean result is not used by ParseJSON.
   */
  private native boolean FBDSPutData(String label, String value);
  private native String FBDGetValue(String label); 
}
