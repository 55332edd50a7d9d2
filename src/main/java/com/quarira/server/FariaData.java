/*
 * Label and value strings; Gson fills them by field name, so the JSON keys must be Label and
 * Value.
 */
package com.quarira.server;

public class FariaData {
  public void setLabel(String label) {
    Label = label;
  }
  public String getLabel() {
    return Label;
  }

  public void setValue(String value) {
    Value = value;
  }
  public String getValue() {
    return Value;
  }
  private String Value;
  private String Label;
}
