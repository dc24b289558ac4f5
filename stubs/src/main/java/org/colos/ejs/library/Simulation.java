package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

/**
 * Stand-in for the simulation runtime library: runs a model and its view. A Swing timer ticks FPS
 * times a second; each tick steps the model, then updates the model and the view. With autoplay,
 * the first reset (the start) plays; a later reset stays paused.
 */
public abstract class Simulation {
  protected FontUtil fontUtil;
  protected TranslatorUtilClass translatorUtil;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay, started;
  private boolean loopEnabled = true;
  private final Timer timer = new Timer(100, e -> {
    if (loopEnabled) step();
  });
  private final List<Object[]> descriptionPages = new ArrayList<>();

  public static void setPathToLibrary(String path) {
  }

  public void setUnderEjs(boolean underEjs) {
  }

  public void setCodebase(URL codebase) {
  }

  public void setModel(AbstractModel model) {
    this.model = model;
  }

  public AbstractModel getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean play) {
    autoplay = play;
  }

  public ArrayList getWindowsList() {
    return new ArrayList();
  }

  public String getMainWindow() {
    return null;
  }

  protected void setViewLocale() {
  }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !isPlaying();
  }

  public void processArguments(String[] args) {
  }

  public void addDescriptionPage(String title, String file, int width, int height) {
    descriptionPages.add(new Object[] { title, file, width, height });
  }

  /** Each page as { title, file, width, height }, for the popup menu. */
  public List<Object[]> getDescriptionPages() {
    return descriptionPages;
  }

  /** Lays out the window content that the applet captured. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().validate();
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    model.update();
    view.update();
  }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    model.update();
    view.reset();
    view.update();
    if (autoplay && !started) play();
    started = true;
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    model.update();
    view.update();
  }

  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  public void disableLoop() {
    loopEnabled = false;
  }

  public void enableLoop() {
    loopEnabled = true;
  }
}
