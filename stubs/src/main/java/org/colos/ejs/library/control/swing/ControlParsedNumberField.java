package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation runtime library: a JTextField showing its variable in a DecimalFormat
 * pattern, whose literal text stays ("U = 0.00" shows "U = 39.24"). Enter sets the variable from
 * the typed number; text that is not a number puts the shown value back.
 */
public class ControlParsedNumberField extends ControlElement {
  private double value;
  private DecimalFormat format = new DecimalFormat("0.00");
  private boolean typing;

  @Override
  protected Object create() {
    JTextField field = new JTextField();
    field.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent e) {
        typing = e.getKeyChar() != '\n';
      }
    });
    field.addActionListener(e -> {
      typing = false;
      Number typed = parse(field.getText().trim());
      if (typed == null) {
        showValue();
        return;
      }
      value = typed.doubleValue();
      userSet("variable", value);
      userAction("action");
    });
    return field;
  }

  private Number parse(String text) {
    ParsePosition position = new ParsePosition(0);
    Number number = format.parse(text, position);
    if (number != null && position.getIndex() == text.length()) return number;
    try {
      return Double.valueOf(text);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private void showValue() {
    JTextField field = (JTextField) getObject();
    String text = format.format(value);
    if (!typing && !text.equals(field.getText())) field.setText(text);
  }

  @Override
  protected void set(String name, Object newValue) {
    switch (name) {
      case "variable" -> value = toDouble(newValue);
      case "format" -> format = new DecimalFormat(String.valueOf(newValue));
      default -> {
        super.set(name, newValue);
        return;
      }
    }
    showValue();
  }
}
