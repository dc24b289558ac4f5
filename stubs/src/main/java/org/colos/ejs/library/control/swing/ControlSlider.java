package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation runtime library: a JSlider over minimum..maximum, with its ticks
 * (closest snaps to them) and its current value shown in its border. Moving it sets the variable,
 * then runs the action.
 */
public class ControlSlider extends ControlElement {
  private static final int RESOLUTION = 1000;
  private double value, minimum, maximum = 1;
  private int ticks;
  private boolean closest;
  private DecimalFormat format, ticksFormat;
  private String shown = "";

  @Override
  protected Object create() {
    JSlider slider = new JSlider(0, RESOLUTION, 0);
    slider.addChangeListener(e -> {
      if (isUpdating()) return;
      double moved = minimum + (maximum - minimum) * slider.getValue() / RESOLUTION;
      if (closest && ticks > 1) {
        double spacing = (maximum - minimum) / (ticks - 1);
        moved = minimum + Math.round((moved - minimum) / spacing) * spacing;
      }
      if (moved == value) return;
      value = moved;
      showValue();
      userSet("variable", moved);
      userAction("action");
    });
    return slider;
  }

  @Override
  protected void set(String name, Object newValue) {
    switch (name) {
      case "variable", "value" -> value = toDouble(newValue);
      case "format" -> format = new DecimalFormat(String.valueOf(newValue));
      case "closest" -> closest = toBoolean(newValue);
      case "orientation" -> ((JSlider) getObject()).setOrientation(
          "VERTICAL".equalsIgnoreCase(String.valueOf(newValue)) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
      case "minimum" -> minimum = toDouble(newValue);
      case "maximum" -> maximum = toDouble(newValue);
      case "ticks" -> ticks = (int) toDouble(newValue);
      case "ticksFormat" -> ticksFormat = new DecimalFormat(String.valueOf(newValue));
      default -> {
        super.set(name, newValue);
        return;
      }
    }
    if (name.startsWith("ticks") || name.equals("minimum") || name.equals("maximum")) showTicks();
    showValue();
  }

  private void showTicks() {
    JSlider slider = (JSlider) getObject();
    slider.setPaintTicks(ticks > 1);
    if (ticks < 2) return;
    int spacing = RESOLUTION / (ticks - 1);
    slider.setMajorTickSpacing(spacing);
    if (ticksFormat == null) return;
    Hashtable<Integer, JComponent> labels = new Hashtable<>();
    for (int i = 0; i < ticks; i++) {
      labels.put(i * spacing, new JLabel(ticksFormat.format(minimum + i * (maximum - minimum) / (ticks - 1))));
    }
    slider.setLabelTable(labels);
    slider.setPaintLabels(true);
  }

  private void showValue() {
    JSlider slider = (JSlider) getObject();
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * RESOLUTION));
    String text = format == null ? "" : format.format(value);
    if (!text.equals(shown)) slider.setBorder(BorderFactory.createTitledBorder(shown = text));
  }
}
