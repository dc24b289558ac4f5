/*
 * Drives the projectile simulation through its own Swing interface. Each test starts the model as
 * main() does, or through the applet host. It then clicks the view's buttons, moves sliders, sends
 * mouse events or types into fields, and checks the model's fields, which windows show, and
 * painted pixels. Swing work mostly runs through onEdt, so the simulation's timer ticks, which
 * also run on the event thread, cannot fall between a test's actions. After each test the
 * simulation is paused and every window is disposed.
 */
package users.mine.EnergyOfProjectile_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

import host.AppletHost;

/** The program's jobs, run through its own windows as main() and the applet host start them. */
class EnergyOfProjectileTest {
  /**
   * Set by start(), or taken from the applet in the applet test; the look-and-feel test leaves it
   * null, so closeWindows skips the pause there.
   */
  private EnergyOfProjectile model;
  private EnergyOfProjectileView view;

  /** Starts the model as main() does, without its options. */
  private void start() {
    ResourceLoader.addSearchPath("users/mine/");
    model = new EnergyOfProjectile(new String[0]);
    view = model._view;
  }

  @AfterEach
  void closeWindows() throws Exception {
    // Pausing first stops the timer from stepping the model while its windows are torn down.
    if (model != null) onEdt(() -> model._pause());
    onEdt(() -> {
      // Disposed windows stop being displayable, so window() in a later test cannot pick a stale
      // window with the same title.
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  /**
   * FutureTask keeps the job's result or exception, and get() rethrows an exception wrapped in
   * ExecutionException. Lambdas that return a value pick this overload; void ones pick the
   * Runnable one.
   */
  private static <T> T onEdt(Callable<T> job) throws Exception {
    FutureTask<T> task = new FutureTask<>(job);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  private static void onEdt(Runnable job) throws Exception {
    SwingUtilities.invokeAndWait(job);
  }

  /** Reset, then n steps, by the view's own buttons. */
  private void resetAndStep(int n) throws Exception {
    onEdt(() -> {
      // Reset and all steps run in one event-thread job, so no timer tick falls between them and
      // the step count is exact, as the t = 0.03 check after one step needs.
      view.resetButton.doClick();
      for (int i = 0; i < n; i++) view.stepButton.doClick();
    });
  }

  private static BufferedImage paint(Component component) throws Exception {
    return onEdt(() -> {
      // Sized to the component's current bounds; a zero width or height would make the
      // BufferedImage constructor throw.
      BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
      component.paint(image.createGraphics());
      return image;
    });
  }

  private static Color colorAt(BufferedImage image, DrawingPanel2D panel, double x, double y) {
    // toPixelX/Y use the panel's current scale, which is why the drag test paints the panel before
    // asking for the ball's pixel.
    return new Color(image.getRGB(panel.toPixelX(x), panel.toPixelY(y)));
  }

  private static int count(BufferedImage image, Color color) {
    int n = 0;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++) if (image.getRGB(x, y) == color.getRGB()) n++;
    return n;
  }

  private static void mouse(Component target, int id, int x, int y, int button) {
    // Any button other than BUTTON1 gets the button-3 mask. popupTrigger is true only for BUTTON3,
    // which lets menu() open the panel's popup.
    int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
    target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), mask, x, y, 1,
        button == MouseEvent.BUTTON3, button));
  }

  private static Window window(String title) {
    for (Window window : Window.getWindows()) {
      // Only Frame and Dialog titles are compared; other windows get an empty name, and the first
      // displayable match wins.
      String name = window instanceof Frame ? ((Frame) window).getTitle() : window instanceof Dialog ? ((Dialog) window).getTitle() : "";
      if (title.equals(name) && window.isDisplayable()) return window;
    }
    throw new AssertionError("no window " + title);
  }

  @Test
  void startsPlayingAndPausesWhenTheBallLands() throws Exception {
    start();
    Window main = window("Energy of a Projectile");
    assertTrue(main.isShowing());
    assertEquals(new java.awt.Rectangle(4, 24, 702, 579), main.getBounds());
    for (String dialog : new String[] { "Energy Histogram", "Energy vs. Height Graph", "Energy vs. Time Graph" }) {
      assertTrue(window(dialog).isShowing(), dialog);
    }
    assertFalse(view.debug.isShowing());
    assertTrue(model._simulation.isPlaying());
    // Polls off the event thread for up to ten seconds so the timer can run the whole flight.
    long end = System.currentTimeMillis() + 10000;
    while (model._simulation.isPlaying() && System.currentTimeMillis() < end) Thread.sleep(50);
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.h);
    // Reset gives K = 8 and U = 39.24, so E = 47.24. At landing h = 0, and K alone carries the
    // whole 47.24.
    assertEquals(47.24, model.K, 1e-6);
    assertEquals(47.24, model.E, 1e-6);
    // the landing rule: above .01 the ball flies on, at .01 it lands
    onEdt(() -> {
      model._play();
      model.h = 0.011;
      model.update();
    });
    assertEquals(0.011, model.h);
    assertTrue(model._simulation.isPlaying());
    onEdt(() -> {
      model.h = 0.01;
      model.update();
    });
    assertEquals(0, model.h);
    assertTrue(model._simulation.isPaused());
  }

  @Test
  void playPauseButtonTogglesAndShowsTheState() throws Exception {
    start();
    resetAndStep(0);
    assertTrue(onEdt(() -> view.playPauseButton.getIcon().toString()).endsWith("play.gif"));
    onEdt(() -> view.playPauseButton.doClick());
    assertTrue(model._simulation.isPlaying());
    assertTrue(onEdt(() -> view.playPauseButton.getIcon().toString()).endsWith("pause.gif"));
    onEdt(() -> view.playPauseButton.doClick());
    assertTrue(model._simulation.isPaused());
    assertTrue(onEdt(() -> view.playPauseButton.getIcon().toString()).endsWith("play.gif"));
  }

  @Test
  void stepAdvancesOneStepAndResetBringsBackTheStart() throws Exception {
    start();
    resetAndStep(1);
    // From reset, one step moves t from 0 to 0.03 and h from 2 to about 2.0556, and leaves the
    // simulation paused.
    assertEquals(0.03, model.t, 1e-12);
    assertEquals(2.0556, model.h, 1e-4);
    assertTrue(model._simulation.isPaused());
    resetAndStep(0);
    assertEquals(2, model.h);
    assertEquals(8, model.K, 1e-9);
    assertEquals(39.24, model.U, 1e-9);
    assertEquals(47.24, model.E, 1e-9);
    assertEquals(0, model.t);
    assertTrue(model._simulation.isPaused());
  }

  @Test
  void slidersSetTheStartingAndLiveVelocities() throws Exception {
    start();
    resetAndStep(0);
    onEdt(() -> view.vSlider.setValue(213)); // -2.87, snapped to the tick at -3
    assertEquals(-3, model.voy, 1e-9);
    assertEquals(-3, model.vy, 1e-9);
    onEdt(() -> view.vxSlider.setValue(610)); // 3.05, snapped to the tick at 3
    assertEquals(3, model.v0x, 1e-9);
    assertEquals(3, model.vx, 1e-9);
  }

  @Test
  void lookAndFeelOptionOfMain() throws Exception {
    try {
      EnergyOfProjectile.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertTrue(window("Energy of a Projectile").isShowing());
    } finally {
      // Restores a plain look and feel so later tests in the same JVM do not run under Nimbus.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
  }

  @Test
  void flightIsDrawn() throws Exception {
    start();
    resetAndStep(5);
    BufferedImage scene = paint(view.drawingPanel);
    // Ball blue at its world position, floor gray at (3.5, -0.18); message slot 0 holds the height
    // and slot 3 the kinetic energy, both with two decimals.
    assertEquals(Color.BLUE, colorAt(scene, view.drawingPanel, model.x, model.h));
    assertEquals(Color.GRAY, colorAt(scene, view.drawingPanel, 3.5, -0.18));
    assertEquals("height = " + model._format(model.h, "0.00"), view.drawingPanel.messages[0]);
    assertEquals("KE = " + model._format(model.K, "0.00"), view.drawingPanel.messages[3]);
    BufferedImage bars = paint(view.drawingPanel22);
    // The U, K and E bars stand at x = 0.5, 1.5 and 2.5 and are sampled at half height. A point 3
    // above the K bar is not red, so the bar ends near K.
    assertEquals(Color.BLUE, colorAt(bars, view.drawingPanel22, 0.5, model.U / 2));
    assertEquals(Color.RED, colorAt(bars, view.drawingPanel22, 1.5, model.K / 2));
    assertEquals(Color.YELLOW, colorAt(bars, view.drawingPanel22, 2.5, model.E / 2));
    assertNotEquals(Color.RED, colorAt(bars, view.drawingPanel22, 1.5, model.K + 3));
  }

  @Test
  void graphsTraceTheEnergiesUntilReset() throws Exception {
    start();
    resetAndStep(20);
    for (DrawingPanel2D graph : new DrawingPanel2D[] { view.plottingPanel, view.plottingPanel2 }) {
      BufferedImage traced = paint(graph);
      for (Color color : new Color[] { Color.RED, Color.BLUE, Color.YELLOW }) assertTrue(count(traced, color) > 30, color.toString());
    }
    int before = count(paint(view.plottingPanel2), Color.RED);
    resetAndStep(0);
    // Reset clears the traces: fewer than a fifth of the red pixels remain.
    assertTrue(count(paint(view.plottingPanel2), Color.RED) < before / 5);
  }

  @Test
  void draggingTheBallMovesItWithinItsLimits() throws Exception {
    start();
    resetAndStep(10);
    DrawingPanel2D panel = view.drawingPanel;
    paint(panel);
    int x = panel.toPixelX(model.x), y = panel.toPixelY(model.h);
    onEdt(() -> {
      mouse(panel, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1);
      // Drags 40 pixels right and up to pixel row 1. The ball still ends at x = 0, h = 2, so the
      // drag is held to those limits.
      mouse(panel, MouseEvent.MOUSE_DRAGGED, x + 40, 1, MouseEvent.BUTTON1);
      mouse(panel, MouseEvent.MOUSE_RELEASED, x + 40, 1, MouseEvent.BUTTON1);
    });
    assertEquals(0, model.x);
    assertEquals(2, model.h);
    assertEquals(0, view.ball.x);
    assertEquals(0, model.K, 1e-9); // released at rest: all the energy is potential
    // With K = 0, E is the potential energy at h = 2, the same 39.24 as U at reset.
    assertEquals(39.24, model.E, 1e-9);
    onEdt(() -> {
      mouse(panel, MouseEvent.MOUSE_PRESSED, panel.toPixelX(3.5), panel.toPixelY(-0.18), MouseEvent.BUTTON1);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, 10, 10, MouseEvent.BUTTON1);
    });
    // The floor ignores the drag and keeps x = 3.5.
    assertEquals(3.5, view.floor.x);
  }

  @Test
  void appletRunsInTheHost() throws Exception {
    // AppletHost inits the applet in a 702 by 579 frame, shows it and calls start(). The drawing
    // panel ends up inside the applet while the main frame stays hidden.
    EnergyOfProjectileApplet applet = (EnergyOfProjectileApplet) AppletHost.open(EnergyOfProjectileApplet.class.getName());
    model = (EnergyOfProjectile) applet._model;
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
    assertFalse(model._view.MainFrame.isShowing());
    assertTrue(window("Energy Histogram").isShowing());
    assertTrue(model._simulation.isPlaying());
    onEdt(applet::_reset);
    assertEquals(2, model.h);
    assertTrue(model._simulation.isPaused());
    onEdt(() -> model._play());
    onEdt(applet::stop);
    assertTrue(model._simulation.isPaused());
  }

  /** Right-clicks the main drawing and clicks the menu entry named. */
  private void menu(String entry) throws Exception {
    // The right-button press is the popup trigger, and the menu fills its items as it shows, so
    // they exist only after this press.
    onEdt(() -> mouse(view.drawingPanel, MouseEvent.MOUSE_PRESSED, 50, 50, MouseEvent.BUTTON3));
    JPopupMenu popup = view.drawingPanel.getComponentPopupMenu();
    for (Component item : popup.getComponents()) {
      if (item instanceof JMenuItem && ((JMenuItem) item).getText().equals(entry)) {
        onEdt(() -> ((JMenuItem) item).doClick());
        return;
      }
    }
    throw new AssertionError("no entry " + entry);
  }

  @Test
  void menuShowsTheWindowsAndPages() throws Exception {
    start();
    onEdt(() -> view.BarGraph.setVisible(false));
    menu("BarGraph");
    assertTrue(view.BarGraph.isShowing());
    menu("The Simulation");
    JDialog page = (JDialog) window("The Simulation");
    // A description page opens in a dialog of its registered size, with an editor pane in a scroll
    // pane as its first component.
    assertEquals(new java.awt.Dimension(578, 396), page.getSize());
    JEditorPane text = (JEditorPane) ((javax.swing.JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(onEdt(() -> text.getDocument().getText(0, text.getDocument().getLength())).contains("Starting Y-Velocity slider"));
  }

  @Test
  void debugFieldsFollowTheModelAndSetIt() throws Exception {
    start();
    resetAndStep(0);
    menu("debug");
    assertTrue(view.debug.isShowing());
    assertEquals("U = 39.24", view.uField.getText());
    assertEquals("K = 8.00", view.kFIeld.getText());
    assertEquals("E = 47.24", view.eField.getText());
    resetAndStep(10);
    assertEquals("x = " + model._format(model.x, "0.00"), view.xField.getText());
    onEdt(() -> {
      // A full "x = value" line plus the field's action sets model.x and rewrites the text with
      // two decimals.
      view.xField.setText("x = 1.5");
      view.xField.postActionEvent();
    });
    assertEquals(1.5, model.x);
    assertEquals("x = 1.50", view.xField.getText());
    onEdt(() -> {
      // Text that does not parse leaves x at 1.5 and puts the formatted value back.
      view.xField.setText("far");
      view.xField.postActionEvent();
    });
    assertEquals(1.5, model.x);
    assertEquals("x = 1.50", view.xField.getText());
  }
}
