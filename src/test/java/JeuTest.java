/*
 * Runs the real super_pong_bros sketch once for the whole suite and drives it frame by frame. Each
 * test posts Processing mouse and key events, or writes the game's fields directly, then calls
 * redraw through image() and checks fields or pixels of the frame just drawn. Before each test,
 * menu stops the loop, puts back the original sounds, calls reset, and returns to mode 0 with
 * player 1. That order matters because every test shares the same sketch instance. The Oreille
 * listener and an anonymous listener attach to Minim samples to check that sound reaches the
 * output.
 */
import static org.junit.jupiter.api.Assertions.*;

import ddf.minim.AudioListener;
import ddf.minim.AudioSample;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import javax.sound.sampled.AudioFormat;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;
import processing.core.PSurfaceNone;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * Fait tourner le vrai sketch (il faut un ecran, Xvfb sans ecran) et le pilote par des evenements
 * souris et clavier de Processing. La boucle est arretee (noLoop) et chaque image est demandee
 * par redraw(), pour que les tests lisent et ecrivent les variables entre deux images.
 */
class JeuTest {

  /**
   * One sketch is shared by all tests, so any state a test changes carries over unless menu undoes
   * it.
   */
  static super_pong_bros jeu;
  /**
   * The sketch's own samples are saved here so that menu can restore them after a test replaces
   * one with an Oreille sound.
   */
  static AudioSample collision, victoire;

  @BeforeAll
  static void demarrer() throws Exception {
    jeu = new super_pong_bros();
    PApplet.runSketch(new String[] {"super_pong_bros"}, jeu);
    while (jeu.frameCount < 3) Thread.sleep(10);
    collision = jeu.collision;
    victoire = jeu.victoire;
  }

  @BeforeEach
  void menu() throws Exception {
    // Stops the animation thread, so the fields set below are only read by frames the test asks
    // for.
    arreter();
    jeu.collision = collision;
    jeu.victoire = victoire;
    jeu.reset();
    jeu.mode = 0;
    jeu.joueur = 1;
    // Draws the menu so that the pixel checks in demarreSurLeMenu have a frame to read.
    image();
  }

  static void arreter() throws Exception {
    jeu.noLoop();
    // The pause gives a frame that was already being drawn when noLoop was called time to finish.
    Thread.sleep(100);
  }

  static void image() throws Exception {
    // Waits until frameCount moves past its old value, so the caller sees the frame produced by
    // this redraw.
    int f = jeu.frameCount;
    jeu.redraw();
    while (jeu.frameCount == f) Thread.sleep(1);
  }

  static void clic(int x, int y) {
    // The tests read the result right after posting, with no image() call in between, so the event
    // is expected to be handled immediately while the loop is stopped.
    jeu.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, x, y, PApplet.LEFT, 1));
  }

  static void touche(int action, char key, int keyCode) {
    // Arrow keys and Ctrl are sent with key 0xFFFF, which is Processing's CODED value, and their
    // real code goes in keyCode.
    jeu.postEvent(new KeyEvent(null, 0, action, 0, key, keyCode));
  }

  /** Une touche appuyee puis relachee. */
  static void tape(char key, int keyCode) {
    touche(KeyEvent.PRESS, key, keyCode);
    touche(KeyEvent.RELEASE, key, keyCode);
  }

  /** Vrai si un pixel de la zone a cette couleur (un texte y est dessine). */
  static boolean dessine(int couleur, int x, int y, int largeur, int hauteur) {
    // Scans every pixel of the rectangle in the last drawn frame and needs an exact ARGB match, so
    // a single fully coloured pixel of text is enough.
    for (int i = x; i < x + largeur; i++)
      for (int j = y; j < y + hauteur; j++)
        if (jeu.get(i, j) == couleur) return true;
    return false;
  }

  static void partie() throws Exception {
    // (100, 200) falls inside the standard-mode square on the menu, as demarreSurLeMenu checks.
    clic(100, 200);
    image();
  }

  /** Balle immobile posee en (x, y), puis lancee a cette vitesse. */
  static void balle(float x, float y, float vitesseX, float vitesseY) {
    // Only position and velocity are set; speed and couleur keep their current values.
    jeu.balle1.x = x;
    jeu.balle1.y = y;
    jeu.balle1.vitesseX = vitesseX;
    jeu.balle1.vitesseY = vitesseY;
  }

  /** Remplace un son muet par un son audible, et dit si on l'entend sur la sortie. */
  static class Oreille implements AudioListener {
    volatile float niveau;
    /**
     * Keeps the largest absolute sample value seen across every block that has been played.
     */
    public void samples(float[] mono) { for (float v : mono) niveau = Math.max(niveau, Math.abs(v)); }
    public void samples(float[] gauche, float[] droite) { samples(gauche); }

    AudioSample son() {
      // 4410 frames at 22050 Hz give 0.2 s of constant amplitude 0.5, as signed 16-bit
      // little-endian mono.
      float[] bip = new float[4410];
      Arrays.fill(bip, 0.5f);
      AudioSample son = jeu.minim.createSample(bip, new AudioFormat(22050, 16, 1, true, false));
      son.addListener(this);
      return son;
    }

    boolean entendu() throws Exception {
      // Polls up to 50 times at 10 ms, about half a second, and stops early once the peak reaches
      // 0.1, which the 0.5 beep passes.
      for (int i = 0; i < 50 && niveau < 0.1f; i++) Thread.sleep(10);
      return niveau >= 0.1f;
    }
  }

  static super_pong_bros.BarrePong[] barres() {
    // Slot 0 is null so that indexes match player numbers 1 to 4.
    return new super_pong_bros.BarrePong[] {null, jeu.barre1, jeu.barre2, jeu.barre3, jeu.barre4};
  }

  /** Position d'une barre le long de son axe de deplacement. */
  static float position(int joueur) {
    // Players 1 and 2 defend the left and right edges and move in y; players 3 and 4 defend the
    // top and bottom edges and move in x.
    return joueur <= 2 ? barres()[joueur].y : barres()[joueur].x;
  }

  /** Taille d'une barre le long du bord qu'elle defend. */
  static int taille(int joueur) {
    return joueur <= 2 ? barres()[joueur].hauteur : barres()[joueur].largeur;
  }

  static int vies(int joueur) {
    return new int[] {0, jeu.viesJ1, jeu.viesJ2, jeu.viesJ3, jeu.viesJ4}[joueur];
  }

  static void fixeVies(int[] vies) {
    jeu.viesJ1 = vies[1];
    jeu.viesJ2 = vies[2];
    jeu.viesJ3 = vies[3];
    jeu.viesJ4 = vies[4];
  }

  /**
   * ARGB colour for each player, with index 0 black for a ball that no player owns: blue J1, red
   * J2, green J3, yellow J4.
   */
  static final int[] COULEURS = {0xFF000000, 0xFF0000FF, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00};

  @Test
  void demarreSurLeMenu() {
    assertEquals(1000, jeu.width);
    assertEquals(700, jeu.height);
    assertEquals(0, jeu.mode);
    assertTrue(dessine(jeu.color(255, 0, 0), 300, 10, 140, 45), "Super");
    assertTrue(dessine(jeu.color(255, 255, 0), 440, 60, 150, 45), "Menu:");
    assertEquals(jeu.mode1, jeu.get(100, 200), "carre standard");
    assertEquals(jeu.color(150), jeu.get(900, 600), "carre credits");
    assertEquals(jeu.color(0, 0, 255), jeu.get(75, 625), "carre vous:J1");
    assertTrue(dessine(jeu.color(0, 0, 255), 50, 545, 100, 30), "vous:J1");
  }

  @Test
  void creditsPuisRetour() throws Exception {
    clic(900, 600);
    image();
    assertEquals(10, jeu.mode);
    assertTrue(dessine(jeu.color(0, 0, 255), 430, 20, 100, 35), "credits");
    // A click at y 470 leaves the credits screen open; only the click at y 570 goes back to mode
    // 0.
    clic(500, 470);
    assertEquals(10, jeu.mode);
    clic(500, 570);
    assertEquals(0, jeu.mode);
  }

  @Test
  void lePetitCarreChoisitLeJoueur() throws Exception {
    // Each click on the small square moves to the next player, so starting from 1 it gives 2, 3,
    // 4, then wraps back to 1.
    for (int joueur : new int[] {2, 3, 4, 1}) {
      clic(75, 625);
      image();
      assertEquals(joueur, jeu.joueur);
      assertEquals(COULEURS[joueur], jeu.get(75, 625));
      assertTrue(dessine(COULEURS[joueur], 50, 545, 100, 30), "vous:J" + joueur);
    }
  }

  @Test
  void standardMontreLeTerrain() throws Exception {
    // The current bonus is placed at (800, 200) so its colour can be checked there once the match
    // has started.
    jeu.tabBonus[jeu.choix].x = 800;
    jeu.tabBonus[jeu.choix].y = 200;
    partie();
    assertEquals(1, jeu.mode);
    assertEquals(jeu.color(0, 0, 255), jeu.get(20, 400));
    assertEquals(jeu.color(255, 0, 0), jeu.get(970, 400));
    assertEquals(jeu.color(0, 255, 0), jeu.get(510, 20));
    assertEquals(jeu.color(255, 255, 0), jeu.get(510, 670));
    assertTrue(dessine(jeu.color(0, 0, 255), 450, 310, 40, 40), "vies J1");
    assertTrue(dessine(jeu.color(255, 0, 0), 550, 310, 40, 40), "vies J2");
    assertTrue(dessine(jeu.color(0, 255, 0), 500, 260, 40, 40), "vies J3");
    assertTrue(dessine(jeu.color(255, 255, 0), 500, 360, 40, 40), "vies J4");
    assertTrue(dessine(jeu.color(255), 100, 60, 40, 40), "chrono");
    assertEquals(jeu.tabBonus[jeu.choix].couleur, jeu.get(800, 200), "bonus");
  }

  @Test
  void espaceLanceLaBalleUneFois() throws Exception {
    partie();
    tape(' ', 32);
    float vx = jeu.balle1.vitesseX, vy = jeu.balle1.vitesseY;
    // The launch direction is random, but its length is always 7.
    assertEquals(7, PApplet.dist(0, 0, vx, vy), 0.001);
    image();
    // One frame moves the ball exactly 7 from the centre (500, 350).
    assertEquals(7, PApplet.dist(500, 350, jeu.balle1.x, jeu.balle1.y), 0.001);
    tape(' ', 32);
    assertEquals(vx, jeu.balle1.vitesseX, 0.001);
    assertEquals(vy, jeu.balle1.vitesseY, 0.001);
  }

  @Test
  void leJoueurHumainDeplaceSaBarre() throws Exception {
    partie();
    // J1's bar starts at y 350 and each press moves it 15: one UP gives 335, and two held DOWN
    // presses then give 365.
    tape((char) 0xFFFF, PApplet.UP);
    assertEquals(335, jeu.barre1.y);
    touche(KeyEvent.PRESS, (char) 0xFFFF, PApplet.DOWN);
    touche(KeyEvent.PRESS, (char) 0xFFFF, PApplet.DOWN);
    assertEquals(365, jeu.barre1.y);
    touche(KeyEvent.RELEASE, (char) 0xFFFF, PApplet.DOWN);
    // A key that J1 does not use leaves the bar where it is.
    tape('x', 88);
    assertEquals(365, jeu.barre1.y);
    // When confused, UP moves the bar down, from 365 to 380; when frozen, the bar does not move at
    // all.
    jeu.barre1.confus = true;
    tape((char) 0xFFFF, PApplet.UP);
    assertEquals(380, jeu.barre1.y);
    jeu.barre1.gel = true;
    tape((char) 0xFFFF, PApplet.UP);
    assertEquals(380, jeu.barre1.y);
    // A press from y 5 would reach -10, yet after the next frame the bar sits at 0, the top edge.
    jeu.barre1.y = 5;
    jeu.barre1.gel = false;
    jeu.barre1.confus = false;
    tape((char) 0xFFFF, PApplet.UP);
    image();
    assertEquals(0, jeu.barre1.y);
  }

  @Test
  void lesTouchesDeChaqueJoueur() throws Exception {
    partie();
    // For each player, the first key lowers the position and the second raises it. J1 has no
    // letters because it uses the arrows.
    char[][] touches = {{}, {}, {'p', 'm'}, {'a', 'z'}, {'c', 'v'}};
    for (int joueur = 2; joueur <= 4; joueur++) {
      jeu.joueur = joueur;
      float depart = position(joueur);
      char moins = touches[joueur][0], plus = touches[joueur][1];
      // The keyCode of a letter is its upper-case character, as Java key codes define it.
      tape(moins, Character.toUpperCase(moins));
      assertEquals(depart - 15, position(joueur), "J" + joueur);
      tape(plus, Character.toUpperCase(plus));
      // UP only moves J1's bar, and J1 is not the human player here, so its bar must stay at 350.
      tape((char) 0xFFFF, PApplet.UP);
      assertEquals(depart, position(joueur), "J" + joueur);
      assertEquals(350, jeu.barre1.y, "J1 ne bouge pas");
      barres()[joueur].confus = true;
      tape(moins, Character.toUpperCase(moins));
      assertEquals(depart + 15, position(joueur), "J" + joueur + " confus");
      barres()[joueur].gel = true;
      tape(plus, Character.toUpperCase(plus));
      assertEquals(depart + 15, position(joueur), "J" + joueur + " gele");
    }
  }

  @Test
  void lesBarresDeLOrdinateurSuiventLaBalle() throws Exception {
    partie();
    // A stopped ball at (800, 100) is above J2's bar and to the right of J3's bar. J2 should rise
    // toward it, J3, being confused, should move away to a lower x, and J4, being frozen, should
    // not move.
    balle(800, 100, 0, 0);
    jeu.barre3.confus = true;
    jeu.barre4.gel = true;
    float y2 = jeu.barre2.y, x3 = jeu.barre3.x, x4 = jeu.barre4.x;
    image();
    assertTrue(jeu.barre2.y < y2, "J2 monte vers la balle");
    assertTrue(jeu.barre3.x < x3, "J3 confus s'en eloigne");
    assertEquals(x4, jeu.barre4.x, "J4 gele");
  }

  @Test
  void laBalleRebondit() throws Exception {
    Oreille oreille = new Oreille();
    jeu.collision = oreille.son();
    partie();
    // The ball hits J1's bar: its x velocity flips from -7 to 7, it takes J1's colour, and the
    // collision sound plays.
    balle(45, 400, -7, 0);
    image();
    assertEquals(7, jeu.balle1.vitesseX, 0.001);
    assertEquals(COULEURS[1], jeu.balle1.couleur);
    assertTrue(oreille.entendu());
    // Each row is {x, y, vx, vy} next to one player's edge. With that player at 0 lives, the wall
    // sends the ball back and the lives stay at 0.
    float[][] bords = {{}, {5, 200, -7, 0}, {995, 200, 7, 0}, {200, 5, 0, -7}, {200, 695, 0, 7}};
    for (int joueur = 1; joueur <= 4; joueur++) {
      jeu.reset();
      int[] vies = {0, 3, 3, 3, 3};
      vies[joueur] = 0;
      fixeVies(vies);
      balle(bords[joueur][0], bords[joueur][1], bords[joueur][2], bords[joueur][3]);
      image();
      assertEquals(-bords[joueur][2], jeu.balle1.vitesseX, 0.001, "bord de J" + joueur);
      assertEquals(-bords[joueur][3], jeu.balle1.vitesseY, 0.001, "bord de J" + joueur);
      assertEquals(0, vies(joueur));
    }
  }

  @Test
  void laBallePerdueCouteUneVie() throws Exception {
    Oreille oreille = new Oreille();
    jeu.victoire = oreille.son();
    partie();
    tape(' ', 32);
    // These changes are all expected to be undone by a lost ball: speed back to 7, colour back to
    // black, J3's width back to 100, no confusion, no freeze, and no launch.
    jeu.balle1.speed = 12;
    jeu.balle1.couleur = COULEURS[2];
    jeu.barre3.largeur = 130;
    jeu.barre2.confus = true;
    jeu.barre4.gel = true;
    balle(5, 200, -20, 0);
    image();
    assertEquals(2, jeu.viesJ1);
    assertTrue(oreille.entendu());
    assertEquals(500, jeu.balle1.x);
    assertEquals(350, jeu.balle1.y);
    assertEquals(0, jeu.balle1.vitesseX);
    assertEquals(0, jeu.balle1.vitesseY);
    assertEquals(COULEURS[0], jeu.balle1.couleur);
    assertEquals(7, jeu.balle1.speed);
    assertFalse(jeu.lancement);
    assertEquals(100, jeu.barre3.largeur);
    assertFalse(jeu.barre2.confus);
    assertFalse(jeu.barre4.gel);
    jeu.viesJ1 = 1;
    balle(5, 200, -20, 0);
    image();
    assertEquals(0, jeu.viesJ1);
    // Losing the last life moves the bar off screen, to x -1000.
    assertEquals(-1000, jeu.barre1.x);
  }

  @Test
  void uneVieNeSePerdQueParSonBordEtJamaisSousZero() throws Exception {
    partie();
    // Each exit costs a life only to the owner of that edge. After J1's exit the counts are 2, 3,
    // 3, 3, and after all four exits every player has 2.
    float[][] sorties = {{}, {5, 200, -20, 0}, {995, 200, 20, 0}, {200, 5, 0, -20}, {200, 695, 0, 20}};
    for (int joueur = 1; joueur <= 4; joueur++) {
      balle(sorties[joueur][0], sorties[joueur][1], sorties[joueur][2], sorties[joueur][3]);
      image();
      for (int autre = 1; autre <= 4; autre++)
        assertEquals(autre <= joueur ? 2 : 3, vies(autre), "sortie par le bord de J" + joueur);
    }
    // An exit through the top-left corner is charged to J3, taking it from 2 to 1. An exit to the
    // left along the ceiling is charged to J1. A player already at 0 stays at 0.
    balle(5, 5, -20, -20);
    image();
    assertEquals(1, jeu.viesJ3, "sortie par le coin haut gauche");
    balle(5, 5, -20, 0);
    image();
    assertEquals(1, jeu.viesJ1, "sortie a gauche le long du plafond");
    jeu.viesJ3 = 0;
    balle(200, -30, 0, -20);
    image();
    assertEquals(0, jeu.viesJ3);
  }

  @Test
  void lesBonusAgissentPourLeJoueurDeLaCouleurDeLaBalle() throws Exception {
    partie();
    // These names must match the order of tabBonus, because choix indexes it.
    String[] noms = {"rien", "invisible", "agrandisement", "reduction", "ZAWARUDO", "confusion"};
    for (int bonus = 0; bonus < noms.length; bonus++) {
      assertEquals(noms[bonus], jeu.tabBonus[bonus].nom);
      for (int couleur = 0; couleur <= 4; couleur++) {
        jeu.reset();
        balle(100, 620, 0, 0);
        jeu.balle1.couleur = COULEURS[couleur];
        jeu.choix = bonus;
        jeu.tabBonus[bonus].x = 100;
        jeu.tabBonus[bonus].y = 620;
        image();
        String cas = noms[bonus] + ", balle de J" + couleur;
        // Once the bonus is picked up, a new one is placed somewhere else, so its x is no longer
        // 100.
        assertNotEquals(100, jeu.tabBonus[jeu.choix].x, cas + ": nouveau bonus");
        for (int joueur = 1; joueur <= 4; joueur++) {
          // Only the opponents of the ball's owner are affected, and no one is when the ball is
          // black or the bonus is "rien". Invisible sets their alpha to 75, ZAWARUDO freezes them
          // and confusion confuses them. Agrandisement and reduction change the owner's own bar by
          // +30 or -30.
          boolean adversaire = couleur != 0 && joueur != couleur && bonus != 0;
          super_pong_bros.BarrePong barre = barres()[joueur];
          assertEquals(adversaire && bonus == 1 ? 75 : 255, barre.couleur >>> 24, cas);
          assertEquals(adversaire && bonus == 4, barre.gel, cas);
          assertEquals(adversaire && bonus == 5, barre.confus, cas);
          int plus = bonus == 2 ? 30 : bonus == 3 ? -30 : 0;
          assertEquals(joueur == couleur ? 100 + plus : 100, taille(joueur), cas);
        }
        // While ZAWARUDO is active, the pixel at (700, 500) is drawn white.
        if (bonus == 4 && couleur != 0) assertEquals(0xFFFFFFFF, jeu.get(700, 500), cas + ": inverse");
      }
    }
  }

  @Test
  void invisibleEtZawarudoSArretent() throws Exception {
    partie();
    jeu.balle1.couleur = COULEURS[2];
    jeu.invisible();
    // Each frame lowers duree and freeze by one: 900 becomes 899 and 120 becomes 119. When both
    // start at 1, the next frame brings alpha back to 255, clears the freeze and sets freeze back
    // to 120.
    jeu.duree = 900;
    jeu.actif = true;
    jeu.ZAWARUDO();
    image();
    assertEquals(899, jeu.duree);
    assertEquals(119, jeu.freeze);
    assertEquals(75, jeu.barre1.couleur >>> 24);
    jeu.duree = 1;
    jeu.freeze = 1;
    image();
    assertEquals(255, jeu.barre1.couleur >>> 24);
    assertFalse(jeu.barre1.gel);
    assertEquals(120, jeu.freeze);
  }

  /** Images par seconde visees par la fenetre du sketch. */
  static float cadence() throws Exception {
    // frameRateTarget is private, so reflection is used to read it from the sketch's surface.
    Field cible = PSurfaceNone.class.getDeclaredField("frameRateTarget");
    cible.setAccessible(true);
    return cible.getFloat(jeu.getSurface());
  }

  @Test
  void ctrlAccelereLeJeu() throws Exception {
    partie();
    // Holding Ctrl raises the target to 120 frames per second, and releasing it brings it back to
    // 60.
    touche(KeyEvent.PRESS, (char) 0xFFFF, PApplet.CONTROL);
    image();
    assertEquals(120, cadence());
    touche(KeyEvent.RELEASE, (char) 0xFFFF, PApplet.CONTROL);
    image();
    assertEquals(60, cadence());
  }

  @Test
  void laBalleAccelereParPaliers() throws Exception {
    partie();
    tape(' ', 32);
    jeu.balle1.x = 400;
    jeu.balle1.y = 300;
    float angle = PApplet.atan2(jeu.balle1.vitesseY, jeu.balle1.vitesseX);
    // Each pair is {chrono set, expected speed}. The first frame after a setting of 899, 1799 or
    // 3599 raises the speed to 12, 17 or 22 while keeping the direction, and the second frame
    // measures the x step, speed times cos(angle).
    int[][] paliers = {{899, 12}, {1799, 17}, {3599, 22}};
    for (int[] palier : paliers) {
      jeu.chrono = palier[0];
      image();
      float x = jeu.balle1.x;
      image();
      assertEquals(palier[1], PApplet.dist(0, 0, jeu.balle1.vitesseX, jeu.balle1.vitesseY), 0.001);
      assertEquals(angle, PApplet.atan2(jeu.balle1.vitesseY, jeu.balle1.vitesseX), 0.001);
      assertEquals(palier[1] * PApplet.cos(angle), jeu.balle1.x - x, 0.001);
      // The ball goes back to (400, 300) so the next step starts away from the edges.
      jeu.balle1.x = 400;
      jeu.balle1.y = 300;
    }
  }

  @Test
  void victoireRejouerEtMenu() throws Exception {
    for (int joueur = 1; joueur <= 4; joueur++) {
      partie();
      int[] vies = new int[5];
      vies[joueur] = 1;
      // player % 4 + 1 is the next player, wrapping around, so 4 is followed by 1; the second
      // survivor is removed a frame later.
      vies[joueur % 4 + 1] = 1;
      fixeVies(vies);
      jeu.barre1.y = 300;
      image();
      assertEquals(1, jeu.mode, "deux joueurs restent");
      vies[joueur % 4 + 1] = 0;
      fixeVies(vies);
      image();
      assertEquals(11, jeu.mode, "J" + joueur);
      // The victory screen, mode 11, stops the loop.
      assertFalse(jeu.isLooping());
      assertTrue(dessine(COULEURS[joueur], 350, 10, 320, 45), "victoire de J" + joueur);
      // Odd players click the left button (175, 400) to play again, which gives mode 1; even
      // players click the right button (825, 400), which gives the menu, mode 0. Both reset the
      // four players to 12 lives in total and put J1's bar back at (10, 350).
      clic(joueur % 2 == 1 ? 175 : 825, 400);
      // Stops the loop again so that the checks and the next iteration work frame by frame.
      arreter();
      assertEquals(joueur % 2 == 1 ? 1 : 0, jeu.mode, "J" + joueur);
      assertEquals(12, jeu.viesJ1 + jeu.viesJ2 + jeu.viesJ3 + jeu.viesJ4);
      assertEquals(10, jeu.barre1.x);
      assertEquals(350, jeu.barre1.y);
      jeu.mode = 0;
    }
  }

  @Test
  void lesSonsJouentSurLaSortie() throws Exception {
    // Counts the blocks that reach either sample's listener; more than one in 500 ms means the
    // triggered sounds are actually playing.
    AtomicInteger blocs = new AtomicInteger();
    AudioListener ecoute = new AudioListener() {
      public void samples(float[] mono) { blocs.incrementAndGet(); }
      public void samples(float[] gauche, float[] droite) { blocs.incrementAndGet(); }
    };
    jeu.collision.addListener(ecoute);
    jeu.victoire.addListener(ecoute);
    jeu.collision.trigger();
    jeu.victoire.trigger();
    Thread.sleep(500);
    assertTrue(blocs.get() > 1);
  }
}
