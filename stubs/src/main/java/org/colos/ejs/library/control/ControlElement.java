package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Window;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the simulation runtime library: one element of the interface. A property's value in
 * double quotes is a string constant; %target.method()% is evaluated at every update; the name of
 * one of the control's variables binds the property to it; anything else is a constant.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "dragAction", "onExit",
      "_ejs_SecondAction_");
  EjsControl control;
  Object object;
  private String position;
  private boolean updating;
  private final Map<String, String> bound = new LinkedHashMap<>();
  private final Map<String, String> expressions = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  /** Makes the Swing component or drawable of the element. */
  protected abstract Object create();

  public Object getObject() {
    return object;
  }

  public ControlElement setProperty(String name, String value) {
    int last = value.length() - 1;
    if (last > 0 && value.charAt(0) == '"' && value.charAt(last) == '"') {
      take(name, value.substring(1, last));
    } else if (last > 0 && value.charAt(0) == '%' && value.charAt(last) == '%') {
      expressions.put(name, value.substring(1, last));
    } else if (ACTIONS.contains(name)) {
      actions.put(name, value);
    } else if (control.hasVariable(value)) {
      bound.put(name, value);
      take(name, control.getValue(value));
    } else {
      take(name, value);
    }
    return this;
  }

  /** Takes the bound variables' values and the expressions' results. */
  protected void update() {
    bound.forEach((name, variable) -> take(name, control.getValue(variable)));
    expressions.forEach((name, call) -> take(name, control.invoke(call)));
  }

  /** Called at each reset of the control. */
  protected void reveal() {
  }

  /** Called when the control clears its traces. */
  protected void clear() {
  }

  private void take(String name, Object value) {
    updating = true;
    try {
      set(name, value);
    } finally {
      updating = false;
    }
  }

  /** True while the element takes a value from the program rather than from the user. */
  protected boolean isUpdating() {
    return updating;
  }

  /** The user changed the property: its variable takes the value, and the variable's listeners run. */
  protected void userSet(String name, Object value) {
    String variable = bound.get(name);
    if (variable != null) control.userChange(variable, value);
  }

  /** After the user's change: the element's action, then its second action. */
  protected void userAction(String action) {
    if (!control.updateSimulation) return;
    runAction(action);
    runAction("_ejs_SecondAction_");
  }

  protected void runAction(String action) {
    control.invoke(actions.get(action));
  }

  protected Frame owner() {
    return control.owner;
  }

  protected static Point screenOrigin() {
    return EjsControl.screenOrigin;
  }

  /** Takes a property's value: a String constant, or what a variable or an expression gives. */
  protected void set(String name, Object value) {
    String text = String.valueOf(value);
    if (name.equals("position")) {
      position = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    } else if (name.equals("parent")) {
      Object parent = control.getElement(text).getObject();
      if (parent instanceof DrawingPanel2D) ((DrawingPanel2D) parent).addDrawable((DrawingPanel2D.Drawable) object);
      else contentOf(parent).add((Component) object, position);
    } else if (object instanceof Component) {
      Component component = (Component) object;
      switch (name) {
        case "visible" -> component.setVisible(toBoolean(value));
        case "enabled" -> component.setEnabled(toBoolean(value));
        case "background" -> contentOf(component).setBackground(toColor(value));
        case "layout" -> contentOf(component).setLayout(toLayout(text));
        case "size" -> {
          int[] size = toInts(value);
          if (component instanceof Window) component.setSize(size[0], size[1]);
          else component.setPreferredSize(new Dimension(size[0], size[1]));
        }
        case "tooltip" -> {
          if (component instanceof JComponent) ((JComponent) component).setToolTipText(text);
        }
        case "borderType" -> ((JComponent) component).setBorder("LOWERED_ETCHED".equals(text)
            ? BorderFactory.createEtchedBorder(EtchedBorder.LOWERED) : BorderFactory.createBevelBorder(BevelBorder.RAISED));
        default -> {
          // kept: the stand-in has nothing to show for it
        }
      }
    }
  }

  private static Container contentOf(Object container) {
    return container instanceof RootPaneContainer ? ((RootPaneContainer) container).getContentPane() : (Container) container;
  }

  /** "border", "GRID:rows,cols,hgap,vgap" or "FLOW:align,hgap,vgap". */
  private static LayoutManager toLayout(String spec) {
    String[] part = spec.split("[:,]");
    switch (part[0].toUpperCase()) {
      case "GRID":
        return new GridLayout(toInt(part[1]), toInt(part[2]), toInt(part[3]), toInt(part[4]));
      case "FLOW":
        int align = part[1].equalsIgnoreCase("left") ? FlowLayout.LEFT : part[1].equalsIgnoreCase("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, toInt(part[2]), toInt(part[3]));
      default:
        return new BorderLayout();
    }
  }

  private static int toInt(String text) {
    return Integer.parseInt(text.trim());
  }

  protected static int[] toInts(Object value) {
    String[] part = String.valueOf(value).split(",");
    return new int[] { toInt(part[0]), toInt(part[1]) };
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value).trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value).trim());
  }

  /** A java.awt.Color constant by its name, in any case. */
  protected static Color toColor(Object value) {
    try {
      return (Color) Color.class.getField(String.valueOf(value).trim().toUpperCase()).get(null);
    } catch (ReflectiveOperationException e) {
      return Color.BLACK;
    }
  }

  protected static Icon toIcon(String name) {
    URL url = ResourceLoader.getResource(name);
    return url == null ? null : new ImageIcon(url);
  }
}
