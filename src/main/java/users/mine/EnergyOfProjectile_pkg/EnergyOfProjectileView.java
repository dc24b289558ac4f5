/*
 * Builds and runs the Swing interface of a projectile energy simulation: a main window where the
 * ball is drawn over a floor, sliders for the starting velocities, and run, step and reset
 * buttons. Three dialogs show energy bars, energy against height and energy against time, and a
 * hidden dialog shows the values as numbers. Values travel between model and view by variable
 * name: propagateValues copies the model fields into view variables, and read(String) copies one
 * named view variable back into its model field. The constructor fixes the setup order: reset the
 * model, build the controls on the event thread, sync the view, then register listeners. reset()
 * puts the constant element properties back and then defers to the superclass.
 */
package users.mine.EnergyOfProjectile_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.basic.ElementShape;
import org.opensourcephysics.drawing.basic.ElementText;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

class EnergyOfProjectileView
    extends EjsControl
    implements View 
{
  /**
   * Set once in the constructor and used to read play state, translate strings and reach the
   * model; never reassigned afterwards.
   */
  private EnergyOfProjectileSimulation _simulation=null;
  /**
   * Taken from the simulation's getModel() and cast, so the simulation must hold an
   * EnergyOfProjectile; read(String) and propagateValues read and write its public fields
   * directly.
   */
  private EnergyOfProjectile _model=null;

  // Variables for the interface
  
  public Component MainFrame; // frame of main window
  /**
   * This field and all the others below stay null until createControl assigns them from
   * getObject() on each new element, so nothing may use them before the constructor has finished
   * building the control.
   */
  public DrawingPanel2D drawingPanel;
  public ElementShape ball;
  public ElementShape floor;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton stepButton;
  public JButton resetButton;
  public JPanel vyPanel;
  public JSlider vSlider;
  public JLabel vLabel;
  public JPanel vxPanel;
  public JSlider vxSlider;
  public JLabel vxLabel;
  /**
   * Dialog holding drawingPanel22, where the potential, kinetic and total energies are drawn as
   * three bars side by side.
   */
  public JDialog BarGraph;
  public DrawingPanel2D drawingPanel22;
  public ElementShape kBar2;
  public ElementShape uBar2;
  public ElementShape eBar2;
  public ElementText uLabel2;
  public ElementText kLabel2;
  public ElementText eLabel2;
  /**
   * Dialog holding plottingPanel, whose three traces plot K, U and E against the height h.
   */
  public JDialog EnergyVsHeight;
  public PlottingPanel2D plottingPanel;
  public InteractiveTrace kTrace;
  public InteractiveTrace uTrace;
  public InteractiveTrace eTrace;
  /**
   * Dialog holding plottingPanel2, whose three traces plot K, U and E against the time t.
   */
  public JDialog EnergyVsTime;
  public PlottingPanel2D plottingPanel2;
  public InteractiveTrace kTrace2;
  public InteractiveTrace uTrace2;
  public InteractiveTrace eTrace2;
  /**
   * Hidden dialog whose four number fields show U, K, E and x.
   */
  public JDialog debug;
  public JTextField uField;
  public JTextField kFIeld;
  public JTextField eField;
  public JTextField xField;
 
  /** Constructor */
  public EnergyOfProjectileView(EnergyOfProjectileSimulation _simulation, String _name, Frame _frame) {
    // The superclass gets the simulation, the view name and the parent frame before any element is
    // added.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // A model of another type fails here with a ClassCastException, before any interface is built.
    _model = (EnergyOfProjectile) _simulation.getModel();
    // The target names "_simulation" and "_model" are the same prefixes used in the action and
    // message strings of createControl, such as "_model._method_for_stepButton_action()".
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);
    // The model is reset before the first update(), so the view variables start from the model's
    // reset values and not from whatever its fields held earlier.
    _model.reset();
    initialize();
    // Simulation updating stays off through both update() calls and the building of the control,
    // and is turned back on only just before the listeners are registered.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is missing, System.getProperty returns null and the URL
    // constructor throws; any such exception is caught and the user codebase is simply not set.
    try{ setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch(Exception exc) {}
    // Initialize the interface variables
    update();
    // create the control
    if (SwingUtilities.isEventDispatchThread()) {
      // Swing components must be built on the event dispatch thread; when already on it the method
      // is called directly, because SwingUtilities.invokeAndWait throws an Error if called from
      // that thread.
      createControl();
    } else {
      // invokeAndWait blocks until createControl has finished, so the elements exist before the
      // menu entries are added and before the second update(); an interrupt or an exception inside
      // createControl is caught and setup carries on.
      try {
        // Anonymous Runnable whose only job is to run createControl on the event thread.
        SwingUtilities.invokeAndWait(new Runnable(){
            public void run() { createControl(); }
          });
      } catch (InvocationTargetException | InterruptedException exc) {}
    }
    // Add the menu entries for the elements
    addElementsMenuEntries();
    // Update the interface to the values of the simulation
    update();
    // Listen to the variables of interest
    setUpdateSimulation(true);
    // One listener for each of the thirteen model variables, each running apply with the same
    // name; the names and their order match read(String) and propagateValues, so a variable added
    // to one of the three places must be added to the other two.
    addListener("m","apply(\"m\")");
    addListener("h","apply(\"h\")");
    addListener("g","apply(\"g\")");
    addListener("voy","apply(\"voy\")");
    addListener("vy","apply(\"vy\")");
    addListener("v0x","apply(\"v0x\")");
    addListener("vx","apply(\"vx\")");
    addListener("v","apply(\"v\")");
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("K","apply(\"K\")");
    addListener("U","apply(\"U\")");
    addListener("E","apply(\"E\")");
  }
    
  public void read() {
  }
    
  /** Copies the value of the named view variable into the model */
  public void read(String _name) {
    // The checks are separate ifs rather than else-ifs, but the names are distinct so at most one
    // field changes; for example read("voy") sets only _model.voy to getDouble("voy"). An unknown
    // name, or null, changes nothing and throws nothing because each test calls equals on the
    // constant.
    if("m".equals(_name)) _model.m = getDouble("m");
    if("h".equals(_name)) _model.h = getDouble("h");
    if("g".equals(_name)) _model.g = getDouble("g");
    if("voy".equals(_name)) _model.voy = getDouble("voy");
    if("vy".equals(_name)) _model.vy = getDouble("vy");
    if("v0x".equals(_name)) _model.v0x = getDouble("v0x");
    if("vx".equals(_name)) _model.vx = getDouble("vx");
    if("v".equals(_name)) _model.v = getDouble("v");
    if("t".equals(_name)) _model.t = getDouble("t");
    if("x".equals(_name)) _model.x = getDouble("x");
    if("K".equals(_name)) _model.K = getDouble("K");
    if("U".equals(_name)) _model.U = getDouble("U");
    if("E".equals(_name)) _model.E = getDouble("E");
  }
    
  /** Called by the Simulation class to update all the view variables */
  @Override
  public void propagateValues() {
    // The two play-state values come from the simulation, not the model; "_isPaused" is the
    // variable bound to playPauseButton, so the button's state follows the simulation on every
    // call.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // The thirteen model fields are pushed under the same names read(String) uses, so a value
    // edited in the view and read back arrives at the same field.
    setValue("m",_model.m);
    setValue("h",_model.h);
    setValue("g",_model.g);
    setValue("voy",_model.voy);
    setValue("vy",_model.vy);
    setValue("v0x",_model.v0x);
    setValue("vx",_model.vx);
    setValue("v",_model.v);
    setValue("t",_model.t);
    setValue("x",_model.x);
    setValue("K",_model.K);
    setValue("U",_model.U);
    setValue("E",_model.E);
  }
    
  /** Called from the constructor  to create the control */
  private void createControl() {
  // Create the top level elements 
    addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Each element below is chained from addElement, given its properties and then cast from
    // getObject(); every child names a parent added earlier in this method, and every element runs
    // updateAfterModelAction() as its second action. Closing this frame exits the program after
    // calling the model's _onExit method.
    MainFrame = (Component) addElement(new ControlFrame(), "MainFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.MainFrame.title", "\"Energy of a Projectile\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","4,24")
      .setProperty("size",_simulation.translateString("View.MainFrame.size", "\"702,579\""))
      .getObject();
    // The axes are fixed, with no autoscaling, at x from -0.5 to 7.0 and y from -0.5 to 3.5 with
    // equal scales, so a ball that goes past those limits is not rescaled into view; the four
    // corner messages are computed by model methods.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","MainFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","-0.5")
      .setProperty("maximumX","7.0")
      .setProperty("minimumY","-0.5")
      .setProperty("maximumY","3.5")
      .setProperty("square","true")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("TLmessage","%_model._method_for_drawingPanel_TLmessage()%")
      .setProperty("TRmessage","%_model._method_for_drawingPanel_TRmessage()%")
      .setProperty("BLmessage","%_model._method_for_drawingPanel_BLmessage()%")
      .setProperty("BRmessage","%_model._method_for_drawingPanel_BRmessage()%")
      .getObject();
    // The ball is drawn at view variables x and h, so h is the height used by the
    // energy-versus-height traces as well; dragging is enabled and each drag runs the model's drag
    // method.
    ball = (ElementShape) addElement(new ControlShape2D(), "ball")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x")
      .setProperty("y","h")
      .setProperty("enabledPosition","true")
      .setProperty("dragAction","_model._method_for_ball_dragAction()")
      .getObject();
    // Taking x and y as the rectangle's centre, the floor runs from -0.2 to 7.2 across and from
    // -0.28 to -0.08 upward, so its top edge sits just below y = 0; dragging it is disabled.
    floor = (ElementShape) addElement(new ControlShape2D(), "floor")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","3.5")
      .setProperty("y","-0.18")
      .setProperty("sizeX","7.4")
      .setProperty("sizeY","0.2")
      .setProperty("enabledPosition","false")
      .setProperty("style","RECTANGLE")
      .setProperty("fillColor","GRAY")
      .getObject();
    // Flow layout with zero gaps, centred, at the south edge of the main frame.
    buttonsPanel = (JPanel) addElement(new ControlPanel(), "buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","MainFrame")
      .setProperty("layout","FLOW:center,0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // A two-state button bound to "_isPaused": in one state it shows the play image and runs
    // actionOn, in the other the pause image and actionOff, so its look follows the pause flag
    // that propagateValues sets.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(), "playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip", "\"Run/Pause\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    // Runs the model's step method once per click; image path and tooltip go through
    // translateString, so a translation can replace either.
    stepButton = (JButton) addElement(new ControlButton(), "stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/step.gif"))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip", "\"Step\""))
      .getObject();
    // Runs the model's reset method.
    resetButton = (JButton) addElement(new ControlButton(), "resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip", "\"Reset\""))
      .getObject();
    // Panel on the west edge holding the vertical slider and its label.
    vyPanel = (JPanel) addElement(new ControlPanel(), "vyPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","MainFrame")
      .setProperty("layout","border")
      .setProperty("borderType","RAISED_BEVEL")
      .getObject();
    // Bound to voy with range -5 to 5; 21 ticks split the range of 10 into 20 steps of 0.5, and
    // "closest" set to true makes the slider settle on the nearest of those values. Each change
    // runs the model's slider action.
    vSlider = (JSlider) addElement(new ControlSlider(), "vSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","vyPanel")
      .setProperty("variable","voy")
      .setProperty("value","2.0")
      .setProperty("minimum","-5.0")
      .setProperty("maximum","5.0")
      .setProperty("format",_simulation.translateString("View.vSlider.format", "\"0.00\""))
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","21")
      .setProperty("ticksFormat",_simulation.translateString("View.vSlider.ticksFormat", "\"0.0\""))
      .setProperty("closest","true")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_vSlider_action()")
      .setProperty("tooltip",_simulation.translateString("View.vSlider.tooltip", "\"Change starting y-velocity\""))
      .getObject();
    // Label placed above the slider in vyPanel.
    vLabel = (JLabel) addElement(new ControlLabel(), "vLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","vyPanel")
      .setProperty("text",_simulation.translateString("View.vLabel.text", "\"Starting Y-Velocity\""))
      .setProperty("tooltip",_simulation.translateString("View.vLabel.tooltip", "\"Change starting velocity\""))
      .getObject();
    // Panel on the north edge of the main frame holding the horizontal slider and its label.
    vxPanel = (JPanel) addElement(new ControlPanel(), "vxPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","MainFrame")
      .setProperty("layout","border")
      .getObject();
    // Bound to v0x with range 0 to 5, so a negative starting x-velocity can't be set here; 21
    // ticks make 20 steps of 0.25 across the range of 5.
    vxSlider = (JSlider) addElement(new ControlSlider(), "vxSlider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","vxPanel")
      .setProperty("variable","v0x")
      .setProperty("value","2.0")
      .setProperty("minimum","0.0")
      .setProperty("maximum","5.0")
      .setProperty("format",_simulation.translateString("View.vxSlider.format", "\"0.00\""))
      .setProperty("orientation","HORIZONTAL")
      .setProperty("ticks","21")
      .setProperty("ticksFormat",_simulation.translateString("View.vxSlider.ticksFormat", "\"0.0\""))
      .setProperty("closest","true")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_vxSlider_action()")
      .setProperty("tooltip",_simulation.translateString("View.vxSlider.tooltip", "\"Change starting x velocity\""))
      .getObject();
    // Centred label placed above the horizontal slider.
    vxLabel = (JLabel) addElement(new ControlLabel(), "vxLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","vxPanel")
      .setProperty("text",_simulation.translateString("View.vxLabel.text", "\"Starting X-Velocity\""))
      .setProperty("alignment","CENTER")
      .getObject();
    // Placed at x = 708, just right of the main frame, which starts at x = 4 and is 702 wide, so
    // it ends at 706.
    BarGraph = (JDialog) addElement(new ControlDialog(), "BarGraph")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.BarGraph.title", "\"Energy Histogram\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","708,15")
      .setProperty("size",_simulation.translateString("View.BarGraph.size", "\"300,300\""))
      .setProperty("tooltip",_simulation.translateString("View.BarGraph.tooltip", "\"Energy Histogram\""))
      .getObject();
    // Fixed axes: x from 0 to 3 holds three bars one unit wide centred at 0.5, 1.5 and 2.5, and y
    // from -10 to 95 leaves room under zero for the text labels at y = -2.
    drawingPanel22 = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel22")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","BarGraph")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","0.0")
      .setProperty("maximumX","3.0")
      .setProperty("minimumY","-10")
      .setProperty("maximumY","95")
      .setProperty("square","false")
      .setProperty("tooltip",_simulation.translateString("View.drawingPanel22.tooltip", "\"Energy Histogram\""))
      .getObject();
    // Kinetic energy bar: its height is bound to K, and its vertical position comes from a model
    // method rather than a constant, because the bar's height changes with K.
    kBar2 = (ElementShape) addElement(new ControlShape2D(), "kBar2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","1.5")
      .setProperty("y","%_model._method_for_kBar2_y()%")
      .setProperty("sizeX","1")
      .setProperty("sizeY","K")
      .setProperty("visible","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .setProperty("drawingLines","true")
      .setProperty("drawingFill","true")
      .getObject();
    // Potential energy bar, bound to U; no colour or fill is set here, unlike the other two bars,
    // so it is drawn with the element's default style.
    uBar2 = (ElementShape) addElement(new ControlShape2D(), "uBar2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","0.5")
      .setProperty("y","%_model._method_for_uBar2_y()%")
      .setProperty("sizeX","1")
      .setProperty("sizeY","U")
      .setProperty("style","RECTANGLE")
      .getObject();
    // Total energy bar, bound to E, in the same layout as the kinetic bar.
    eBar2 = (ElementShape) addElement(new ControlShape2D(), "eBar2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","2.5")
      .setProperty("y","%_model._method_for_eBar2_y()%")
      .setProperty("sizeX","1")
      .setProperty("sizeY","E")
      .setProperty("visible","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW")
      .setProperty("drawingLines","true")
      .setProperty("drawingFill","true")
      .getObject();
    // The three text labels sit at y = -2, in the band below zero, under the bar with the same x.
    uLabel2 = (ElementText) addElement(new ControlText2D(), "uLabel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","0.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.uLabel2.text", "\"GPE\""))
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","BLUE")
      .getObject();
    kLabel2 = (ElementText) addElement(new ControlText2D(), "kLabel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","1.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.kLabel2.text", "\"KE\""))
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject();
    eLabel2 = (ElementText) addElement(new ControlText2D(), "eLabel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel22")
      .setProperty("x","2.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.eLabel2.text", "\"Total\""))
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW")
      .getObject();
    // Placed at x = 1003, to the right of the bar graph dialog, which starts at 708 and is 300
    // wide.
    EnergyVsHeight = (JDialog) addElement(new ControlDialog(), "EnergyVsHeight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.EnergyVsHeight.title", "\"Energy vs. Height Graph\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","1003,19")
      .setProperty("size",_simulation.translateString("View.EnergyVsHeight.size", "\"300,300\""))
      .setProperty("tooltip",_simulation.translateString("View.EnergyVsHeight.tooltip", "\"Energy vs. Height Graph\""))
      .getObject();
    // Both axes autoscale, with 0 given as the minimum on each axis, so the range grows to fit the
    // plotted energies.
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","EnergyVsHeight")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("square","false")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title", "\"Energy versus Height\""))
      .setProperty("showAxes","true")
      .setProperty("axesType","CARTESIAN1")
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX", "\"Height (m)\""))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY", "\"Energy (J)\""))
      .setProperty("tooltip",_simulation.translateString("View.plottingPanel.tooltip", "\"Energy vs. Height Graph\""))
      .getObject();
    // Adds a point (h, K) each time the trace updates; the point links to the one before since
    // connected is true, and enabled is false so the trace does not react to the mouse.
    kTrace = (InteractiveTrace) addElement(new ControlTrace(), "kTrace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","h")
      .setProperty("y","K")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","RED")
      .getObject();
    // Same as kTrace but plots U against h in blue.
    uTrace = (InteractiveTrace) addElement(new ControlTrace(), "uTrace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","h")
      .setProperty("y","U")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","BLUE")
      .getObject();
    // Same as kTrace but plots E against h in yellow, the colour of the total bar.
    eTrace = (InteractiveTrace) addElement(new ControlTrace(), "eTrace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","h")
      .setProperty("y","E")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","YELLOW")
      .getObject();
    // Placed at y = 319, under the bar graph dialog, which starts at 15 and is 300 high, so it
    // ends at 315.
    EnergyVsTime = (JDialog) addElement(new ControlDialog(), "EnergyVsTime")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.EnergyVsTime.title", "\"Energy vs. Time Graph\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","705,319")
      .setProperty("size",_simulation.translateString("View.EnergyVsTime.size", "\"300,300\""))
      .setProperty("tooltip",_simulation.translateString("View.EnergyVsTime.tooltip", "\"Energy vs. Time Graph\""))
      .getObject();
    // Same axis settings as plottingPanel, but its x axis is time.
    plottingPanel2 = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","EnergyVsTime")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("square","false")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.plottingPanel2.title", "\"Energy versus Time\""))
      .setProperty("showAxes","true")
      .setProperty("axesType","CARTESIAN1")
      .setProperty("titleX",_simulation.translateString("View.plottingPanel2.titleX", "\"Time (s)\""))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.plottingPanel2.titleY", "\"Energy (J)\""))
      .setProperty("tooltip",_simulation.translateString("View.plottingPanel2.tooltip", "\"Energy vs. TIme Graph\""))
      .getObject();
    // The three traces in this panel use t as x, with the same colours as the height plot: red for
    // K, blue for U, yellow for E.
    kTrace2 = (InteractiveTrace) addElement(new ControlTrace(), "kTrace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel2")
      .setProperty("x","t")
      .setProperty("y","K")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","RED")
      .getObject();
    // Plots U against t in blue.
    uTrace2 = (InteractiveTrace) addElement(new ControlTrace(), "uTrace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel2")
      .setProperty("x","t")
      .setProperty("y","U")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","BLUE")
      .getObject();
    // Plots E against t in yellow.
    eTrace2 = (InteractiveTrace) addElement(new ControlTrace(), "eTrace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel2")
      .setProperty("x","t")
      .setProperty("y","E")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","YELLOW")
      .getObject();
    // Starts hidden, and its grid has five rows and one column, of which the four number fields
    // below fill four.
    debug = (JDialog) addElement(new ControlDialog(), "debug")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.debug.title", "\"debug\""))
      .setProperty("layout","GRID:5,1,0,0")
      .setProperty("visible","false")
      .setProperty("location","343,322")
      .setProperty("size",_simulation.translateString("View.debug.size", "\"300,300\""))
      .getObject();
    // Each field below is bound to one model variable, and its format puts a text prefix such as
    // "U = " before a number with two decimals.
    uField = (JTextField) addElement(new ControlParsedNumberField(), "uField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","debug")
      .setProperty("variable","U")
      .setProperty("format",_simulation.translateString("View.uField.format", "\"U = 0.00\""))
      .setProperty("size",_simulation.translateString("View.uField.size", "\"140,20\""))
      .getObject();
    // Shows K; the element name kFIeld must match the name reset() uses in getElement.
    kFIeld = (JTextField) addElement(new ControlParsedNumberField(), "kFIeld")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","debug")
      .setProperty("variable","K")
      .setProperty("format",_simulation.translateString("View.kFIeld.format", "\"K = 0.00\""))
      .getObject();
    // Shows E with the prefix "E = ".
    eField = (JTextField) addElement(new ControlParsedNumberField(), "eField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","debug")
      .setProperty("variable","E")
      .setProperty("format",_simulation.translateString("View.eField.format", "\"E = 0.00\""))
      .getObject();
    // Shows x, the ball's horizontal position, with a fixed size of 120 by 20.
    xField = (JTextField) addElement(new ControlParsedNumberField(), "xField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","debug")
      .setProperty("variable","x")
      .setProperty("format",_simulation.translateString("View.xField.format", "\"x = 0.00\""))
      .setProperty("size",_simulation.translateString("View.xField.size", "\"120,20\""))
      .getObject();
  }
    
  /** Resets the view to its initial values */
  @Override
  public void reset() {
    // Only constant properties are set again; bound variables, actions and positions given by
    // model variables are left alone, so the elements stay linked to the model through the reset.
    getElement("MainFrame")
      .setProperty("title",_simulation.translateString("View.MainFrame.title", "\"Energy of a Projectile\""))
      .setProperty("visible","true");
    getElement("drawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","-0.5")
      .setProperty("maximumX","7.0")
      .setProperty("minimumY","-0.5")
      .setProperty("maximumY","3.5")
      .setProperty("square","true")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10");
    // The ball's position comes from x and h, so only its drag flag is reset.
    getElement("ball")
      .setProperty("enabledPosition","true");
    getElement("floor")
      .setProperty("x","3.5")
      .setProperty("y","-0.18")
      .setProperty("sizeX","7.4")
      .setProperty("sizeY","0.2")
      .setProperty("enabledPosition","false")
      .setProperty("style","RECTANGLE")
      .setProperty("fillColor","GRAY");
    getElement("buttonsPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("playPauseButton")
      .setProperty("tooltip",_simulation.translateString("View.playPauseButton.tooltip", "\"Run/Pause\""))
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/step.gif"))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip", "\"Step\""));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip", "\"Reset\""));
    getElement("vyPanel")
      .setProperty("borderType","RAISED_BEVEL");
    // Puts the slider's value back at 2.0 along with its range and ticks; the variable voy it is
    // bound to is not set here.
    getElement("vSlider")
      .setProperty("value","2.0")
      .setProperty("minimum","-5.0")
      .setProperty("maximum","5.0")
      .setProperty("format",_simulation.translateString("View.vSlider.format", "\"0.00\""))
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","21")
      .setProperty("ticksFormat",_simulation.translateString("View.vSlider.ticksFormat", "\"0.0\""))
      .setProperty("closest","true")
      .setProperty("enabled","true")
      .setProperty("tooltip",_simulation.translateString("View.vSlider.tooltip", "\"Change starting y-velocity\""));
    getElement("vLabel")
      .setProperty("text",_simulation.translateString("View.vLabel.text", "\"Starting Y-Velocity\""))
      .setProperty("tooltip",_simulation.translateString("View.vLabel.tooltip", "\"Change starting velocity\""));
    getElement("vxPanel");
    getElement("vxSlider")
      .setProperty("value","2.0")
      .setProperty("minimum","0.0")
      .setProperty("maximum","5.0")
      .setProperty("format",_simulation.translateString("View.vxSlider.format", "\"0.00\""))
      .setProperty("orientation","HORIZONTAL")
      .setProperty("ticks","21")
      .setProperty("ticksFormat",_simulation.translateString("View.vxSlider.ticksFormat", "\"0.0\""))
      .setProperty("closest","true")
      .setProperty("enabled","true")
      .setProperty("tooltip",_simulation.translateString("View.vxSlider.tooltip", "\"Change starting x velocity\""));
    getElement("vxLabel")
      .setProperty("text",_simulation.translateString("View.vxLabel.text", "\"Starting X-Velocity\""))
      .setProperty("alignment","CENTER");
    getElement("BarGraph")
      .setProperty("title",_simulation.translateString("View.BarGraph.title", "\"Energy Histogram\""))
      .setProperty("visible","true")
      .setProperty("tooltip",_simulation.translateString("View.BarGraph.tooltip", "\"Energy Histogram\""));
    getElement("drawingPanel22")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","0.0")
      .setProperty("maximumX","3.0")
      .setProperty("minimumY","-10")
      .setProperty("maximumY","95")
      .setProperty("square","false")
      .setProperty("tooltip",_simulation.translateString("View.drawingPanel22.tooltip", "\"Energy Histogram\""));
    // Its y position and sizeY are left out, since both follow the model through K and a model
    // method.
    getElement("kBar2")
      .setProperty("x","1.5")
      .setProperty("sizeX","1")
      .setProperty("visible","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .setProperty("drawingLines","true")
      .setProperty("drawingFill","true");
    getElement("uBar2")
      .setProperty("x","0.5")
      .setProperty("sizeX","1")
      .setProperty("style","RECTANGLE");
    getElement("eBar2")
      .setProperty("x","2.5")
      .setProperty("sizeX","1")
      .setProperty("visible","true")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW")
      .setProperty("drawingLines","true")
      .setProperty("drawingFill","true");
    getElement("uLabel2")
      .setProperty("x","0.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.uLabel2.text", "\"GPE\""))
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","BLUE");
    getElement("kLabel2")
      .setProperty("x","1.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.kLabel2.text", "\"KE\""))
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED");
    getElement("eLabel2")
      .setProperty("x","2.5")
      .setProperty("y","-2")
      .setProperty("sizeY","2")
      .setProperty("text",_simulation.translateString("View.eLabel2.text", "\"Total\""))
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW");
    getElement("EnergyVsHeight")
      .setProperty("title",_simulation.translateString("View.EnergyVsHeight.title", "\"Energy vs. Height Graph\""))
      .setProperty("visible","true")
      .setProperty("tooltip",_simulation.translateString("View.EnergyVsHeight.tooltip", "\"Energy vs. Height Graph\""));
    getElement("plottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("square","false")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title", "\"Energy versus Height\""))
      .setProperty("showAxes","true")
      .setProperty("axesType","CARTESIAN1")
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX", "\"Height (m)\""))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY", "\"Energy (J)\""))
      .setProperty("tooltip",_simulation.translateString("View.plottingPanel.tooltip", "\"Energy vs. Height Graph\""));
    // The traces' x and y bindings are not set again, only their drawing flags and colour.
    getElement("kTrace")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","RED");
    getElement("uTrace")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","BLUE");
    getElement("eTrace")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","YELLOW");
    getElement("EnergyVsTime")
      .setProperty("title",_simulation.translateString("View.EnergyVsTime.title", "\"Energy vs. Time Graph\""))
      .setProperty("visible","true")
      .setProperty("tooltip",_simulation.translateString("View.EnergyVsTime.tooltip", "\"Energy vs. Time Graph\""));
    getElement("plottingPanel2")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("square","false")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.plottingPanel2.title", "\"Energy versus Time\""))
      .setProperty("showAxes","true")
      .setProperty("axesType","CARTESIAN1")
      .setProperty("titleX",_simulation.translateString("View.plottingPanel2.titleX", "\"Time (s)\""))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.plottingPanel2.titleY", "\"Energy (J)\""))
      .setProperty("tooltip",_simulation.translateString("View.plottingPanel2.tooltip", "\"Energy vs. TIme Graph\""));
    getElement("kTrace2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","RED");
    getElement("uTrace2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","BLUE");
    getElement("eTrace2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","YELLOW");
    // The debug dialog is hidden again even if it was shown before the reset.
    getElement("debug")
      .setProperty("title",_simulation.translateString("View.debug.title", "\"debug\""))
      .setProperty("visible","false");
    getElement("uField")
      .setProperty("format",_simulation.translateString("View.uField.format", "\"U = 0.00\""))
      .setProperty("size",_simulation.translateString("View.uField.size", "\"140,20\""));
    getElement("kFIeld")
      .setProperty("format",_simulation.translateString("View.kFIeld.format", "\"K = 0.00\""));
    getElement("eField")
      .setProperty("format",_simulation.translateString("View.eField.format", "\"E = 0.00\""));
    getElement("xField")
      .setProperty("format",_simulation.translateString("View.xField.format", "\"x = 0.00\""))
      .setProperty("size",_simulation.translateString("View.xField.size", "\"120,20\""));
    // The superclass reset runs last, after every constant property above has been restored.
    super.reset();
  }
 
}
