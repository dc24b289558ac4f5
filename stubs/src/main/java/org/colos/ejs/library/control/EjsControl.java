package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the simulation runtime library: a simulation's interface. It holds the elements, the
 * variables they share with the model, the listeners of those variables, and the targets whose
 * methods the actions call by reflection.
 */
public class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((.*)\\)");
  static Point screenOrigin = new Point();
  final Frame owner;
  boolean updateSimulation = true;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();

  /** Window locations count from that screen's corner; an index with no screen keeps the default. */
  public static void setDefaultScreen(int screen) {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (screen >= 0 && screen < screens.length) {
      screenOrigin = screens[screen].getDefaultConfiguration().getBounds().getLocation();
    }
  }

  public EjsControl(Simulation simulation, String name, Frame owner) {
    this.simulation = simulation;
    this.owner = owner;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.object = element.create();
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public void setValue(String name, double value) {
    variables.put(name, value);
  }

  public void setValue(String name, boolean value) {
    variables.put(name, value);
  }

  public double getDouble(String name) {
    Object value = variables.get(name);
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action);
  }

  /** While false, changes made in the interface run no listeners or actions. */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    ResourceLoader.addSearchPath(codebase.toString());
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Clears the traces and, the first time, shows the windows that wait for it. */
  public void reset() {
    resetTraces();
    for (ControlElement element : elements.values()) element.reveal();
  }

  public void initialize() {
    resetTraces();
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) element.clear();
  }

  public void apply(String variable) {
    read(variable);
  }

  public void updateAfterModelAction() {
    simulation.updateAfterModelAction();
  }

  public void read() {
  }

  public void read(String variable) {
  }

  public void propagateValues() {
  }

  /**
   * A right click on a drawing or plotting panel opens a menu that shows the simulation's windows
   * (but the main one) and opens its description pages.
   */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element.getObject() instanceof DrawingPanel2D)) continue;
      JPopupMenu menu = new JPopupMenu() {
        @Override
        public void show(Component invoker, int x, int y) {
          removeAll();
          for (Object name : simulation.getWindowsList()) {
            if (name.equals(simulation.getMainWindow())) continue;
            Window window = (Window) getElement((String) name).getObject();
            add((String) name).addActionListener(e -> window.setVisible(true));
          }
          addSeparator();
          for (Object[] page : simulation.getDescriptionPages()) {
            add((String) page[0]).addActionListener(e -> showPage(page));
          }
          super.show(invoker, x, y);
        }
      };
      menu.setLightWeightPopupEnabled(false); // over the simulation's other windows
      ((DrawingPanel2D) element.getObject()).setComponentPopupMenu(menu);
    }
  }

  /** Opens a description page { title, file, width, height } in a dialog of its size. */
  private void showPage(Object[] page) {
    JEditorPane text = new JEditorPane();
    text.setEditable(false);
    text.setContentType("text/html");
    try (InputStream in = ResourceLoader.getResource((String) page[1]).openStream()) {
      text.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    } catch (Exception e) {
      text.setText("Page not found: " + page[1]);
    }
    JDialog dialog = new JDialog(owner, (String) page[0]);
    dialog.add(new JScrollPane(text));
    dialog.setSize((Integer) page[2], (Integer) page[3]);
    dialog.setVisible(true);
  }

  boolean hasVariable(String name) {
    return variables.containsKey(name);
  }

  Object getValue(String name) {
    return variables.get(name);
  }

  /** The user changed a variable: it takes the value, then its listeners run. */
  void userChange(String variable, Object value) {
    variables.put(variable, value);
    if (updateSimulation) {
      for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
    }
  }

  /** Calls "target.method()" on an added target, or "method(args)" on this control. */
  Object invoke(String call) {
    if (call == null) return null;
    Matcher matcher = CALL.matcher(call.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a call: " + call);
    Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
    String argument = matcher.group(3).trim();
    Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument.replace("\"", "") };
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(matcher.group(2)) && method.getParameterCount() == arguments.length) {
        try {
          method.setAccessible(true);
          return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
          throw new RuntimeException(call, e.getCause());
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(call, e);
        }
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }
}
