/*
 * Connects the projectile model to its EJS runtime. The model's constructor builds this
 * simulation, which links itself and a newly made view back into the model, sets timing and
 * autoplay, resets, and registers three help pages. The model then reads the view back through
 * getView() and hands its command-line arguments to processArguments. Window names and translated
 * elements are referred to by plain strings, and "MainFrame" serves as the main window, the applet
 * capture target and the first translated element.
 */
package users.mine.EnergyOfProjectile_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

/**
 * Package-private, so only code in this package, such as the model's constructor, can create it.
 */
class EnergyOfProjectileSimulation extends Simulation {

  /**
   * Constructor EnergyOfProjectileSimulation
   */
  public EnergyOfProjectileSimulation(EnergyOfProjectile _model, String _simulationName, Frame _parent, URL _codebase, boolean _enclosedInTabbedPane) {
    // Font and translation helpers bound to this simulation are made first, before the model and
    // view are attached.
    fontUtil = new FontUtil(this);
    translatorUtil = new TranslatorUtilClass(this);
    // Runs under EJS only when the osp_ejs system property is exactly the string "true". Any
    // exception while reading it, such as a SecurityException in a restricted sandbox, falls back
    // to false.
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception e) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    // The back reference is set here, before the view is constructed, so the model already points
    // at this simulation while the view is created. The model's own constructor assigns the same
    // field again after this constructor returns.
    setModel(_model);
    _model._simulation = this;
    // The new view is stored both in the simulation and in the model's _view field in one
    // expression.
    setView( _model._view = new  EnergyOfProjectileView(this, _simulationName, _parent));
    // In an applet the main frame is captured by name, the same name getMainWindow() returns.
    if(_model._isApplet()) {
      _model._getApplet().captureWindow(_model, "MainFrame");
    }
    // Twenty frames per second with one model step per frame. With the model's 0.03 s ODE step,
    // simulated time advances by 20 × 0.03 = 0.6 s per wall-clock second.
    setFPS(20);
    setStepsPerDisplay(1);
    // Both branches reset once and turn autoplay on; only the order differs. Inside a tabbed pane
    // autoplay is set before reset, otherwise after it.
    if(_enclosedInTabbedPane) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(true);
    }
    // Three help pages, each shown at 578 by 396 pixels. The file names contain spaces and must be
    // kept exactly as written.
    addDescriptionPage("Background", "EnergyOfProjectile_Intro 1.html", 578, 396);
    addDescriptionPage("The Simulation", "EnergyOfProjectile_Intro 2.html", 578, 396);
    addDescriptionPage("Questions/Activities", "EnergyOfProjectile_Intro 3.html", 578, 396);
  }

  /**
   * Obtains the collection of frames that this simulation has.
   */
  @Override
  public ArrayList getWindowsList() {
    // MainFrame comes first, then the three graph windows, then debug. Each name is also an
    // element that setViewLocale fetches from the view.
    ArrayList _windowsList = new ArrayList();
    _windowsList.add("MainFrame");
    _windowsList.add("BarGraph");
    _windowsList.add("EnergyVsHeight");
    _windowsList.add("EnergyVsTime");
    _windowsList.add("debug");
    return _windowsList;
  }

  /**
   * Obtains the main window.
   */
  @Override
  public String getMainWindow() {
    // Matches the first entry of getWindowsList and the name used for applet window capture.
    return "MainFrame";
  }

  /**
   * Assigns translated values to selected elements in this view.
   */
  @Override
  protected void setViewLocale() {
    // Each translateString call takes a key of the form View.element.property and a fallback
    // default. Text defaults keep their surrounding double quotes as part of the string, and
    // chained setProperty calls apply several properties to one element.
    getView().getElement("MainFrame").setProperty("title", translateString("View.MainFrame.title","\"Energy of a Projectile\"") ).setProperty("size", translateString("View.MainFrame.size","\"702,579\"") );
    // Elements with no translatable property are only looked up, and the returned value is
    // discarded.
    getView().getElement("drawingPanel");
    getView().getElement("ball");
    getView().getElement("floor");
    getView().getElement("buttonsPanel");
    // Image paths also pass through translation, so a locale can swap icons. Unlike the text
    // defaults, they carry no quotes.
    getView().getElement("playPauseButton").setProperty("tooltip", translateString("View.playPauseButton.tooltip","\"Run/Pause\"") ).setProperty("imageOn", translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif") ).setProperty("imageOff", translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif") );
    getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif") ).setProperty("tooltip", translateString("View.stepButton.tooltip","\"Step\"") );
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif") ).setProperty("tooltip", translateString("View.resetButton.tooltip","\"Reset\"") );
    getView().getElement("vyPanel");
    getView().getElement("vSlider").setProperty("format", translateString("View.vSlider.format","\"0.00\"") ).setProperty("ticksFormat", translateString("View.vSlider.ticksFormat","\"0.0\"") ).setProperty("tooltip", translateString("View.vSlider.tooltip","\"Change starting y-velocity\"") );
    getView().getElement("vLabel").setProperty("text", translateString("View.vLabel.text","\"Starting Y-Velocity\"") ).setProperty("tooltip", translateString("View.vLabel.tooltip","\"Change starting velocity\"") );
    getView().getElement("vxPanel");
    getView().getElement("vxSlider").setProperty("format", translateString("View.vxSlider.format","\"0.00\"") ).setProperty("ticksFormat", translateString("View.vxSlider.ticksFormat","\"0.0\"") ).setProperty("tooltip", translateString("View.vxSlider.tooltip","\"Change starting x velocity\"") );
    getView().getElement("vxLabel").setProperty("text", translateString("View.vxLabel.text","\"Starting X-Velocity\"") );
    getView().getElement("BarGraph").setProperty("title", translateString("View.BarGraph.title","\"Energy Histogram\"") ).setProperty("size", translateString("View.BarGraph.size","\"300,300\"") ).setProperty("tooltip", translateString("View.BarGraph.tooltip","\"Energy Histogram\"") );
    getView().getElement("drawingPanel22").setProperty("tooltip", translateString("View.drawingPanel22.tooltip","\"Energy Histogram\"") );
    getView().getElement("kBar2");
    getView().getElement("uBar2");
    getView().getElement("eBar2");
    getView().getElement("uLabel2").setProperty("text", translateString("View.uLabel2.text","\"GPE\"") );
    getView().getElement("kLabel2").setProperty("text", translateString("View.kLabel2.text","\"KE\"") );
    getView().getElement("eLabel2").setProperty("text", translateString("View.eLabel2.text","\"Total\"") );
    getView().getElement("EnergyVsHeight").setProperty("title", translateString("View.EnergyVsHeight.title","\"Energy vs. Height Graph\"") ).setProperty("size", translateString("View.EnergyVsHeight.size","\"300,300\"") ).setProperty("tooltip", translateString("View.EnergyVsHeight.tooltip","\"Energy vs. Height Graph\"") );
    getView().getElement("plottingPanel").setProperty("title", translateString("View.plottingPanel.title","\"Energy versus Height\"") ).setProperty("titleX", translateString("View.plottingPanel.titleX","\"Height (m)\"") ).setProperty("titleY", translateString("View.plottingPanel.titleY","\"Energy (J)\"") ).setProperty("tooltip", translateString("View.plottingPanel.tooltip","\"Energy vs. Height Graph\"") );
    getView().getElement("kTrace");
    getView().getElement("uTrace");
    getView().getElement("eTrace");
    getView().getElement("EnergyVsTime").setProperty("title", translateString("View.EnergyVsTime.title","\"Energy vs. Time Graph\"") ).setProperty("size", translateString("View.EnergyVsTime.size","\"300,300\"") ).setProperty("tooltip", translateString("View.EnergyVsTime.tooltip","\"Energy vs. Time Graph\"") );
    getView().getElement("plottingPanel2").setProperty("title", translateString("View.plottingPanel2.title","\"Energy versus Time\"") ).setProperty("titleX", translateString("View.plottingPanel2.titleX","\"Time (s)\"") ).setProperty("titleY", translateString("View.plottingPanel2.titleY","\"Energy (J)\"") ).setProperty("tooltip", translateString("View.plottingPanel2.tooltip","\"Energy vs. TIme Graph\"") );
    getView().getElement("kTrace2");
    getView().getElement("uTrace2");
    getView().getElement("eTrace2");
    getView().getElement("debug").setProperty("title", translateString("View.debug.title","\"debug\"") ).setProperty("size", translateString("View.debug.size","\"300,300\"") );
    // The format patterns embed their label, so the "U = " prefix is part of the translatable
    // pattern around the 0.00 digits.
    getView().getElement("uField").setProperty("format", translateString("View.uField.format","\"U = 0.00\"") ).setProperty("size", translateString("View.uField.size","\"140,20\"") );
    getView().getElement("kFIeld").setProperty("format", translateString("View.kFIeld.format","\"K = 0.00\"") );
    getView().getElement("eField").setProperty("format", translateString("View.eField.format","\"E = 0.00\"") );
    getView().getElement("xField").setProperty("format", translateString("View.xField.format","\"x = 0.00\"") ).setProperty("size", translateString("View.xField.size","\"120,20\"") );
    // The superclass step runs last, after this class's own elements have been set.
    super.setViewLocale();
  }

}
