import static org.junit.jupiter.api.Assertions.*;

import ddf.minim.AudioListener;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * Fait tourner le vrai sketch (il faut un ecran, Xvfb sans ecran) et le pilote par des evenements
 * souris et clavier de Processing. La boucle est arretee (noLoop) et chaque image est demandee
 * par redraw(), pour que les tests lisent et ecrivent les variables entre deux images.
 */
class JeuTest {

  static super_pong_bros jeu;

  @BeforeAll
  static void demarrer() throws Exception {
    jeu = new super_pong_bros();
    PApplet.runSketch(new String[] {"super_pong_bros"}, jeu);
    while (jeu.frameCount < 3) Thread.sleep(10);
  }

  @BeforeEach
  void menu() throws Exception {
    jeu.noLoop();
    Thread.sleep(100);
    jeu.reset();
    jeu.mode = 0;
    jeu.joueur = 1;
    images(1);
  }

  static void images(int n) throws Exception {
    for (int i = 0; i < n; i++) {
      int f = jeu.frameCount;
      jeu.redraw();
      while (jeu.frameCount == f) Thread.sleep(1);
    }
  }

  static void clic(int x, int y) {
    jeu.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, x, y, PApplet.LEFT, 1));
  }

  static void touche(int action, char key, int keyCode) {
    jeu.postEvent(new KeyEvent(null, 0, action, 0, key, keyCode));
  }

  /** Une touche appuyee puis relachee. */
  static void tape(char key, int keyCode) {
    touche(KeyEvent.PRESS, key, keyCode);
    touche(KeyEvent.RELEASE, key, keyCode);
  }

  /** Vrai si un pixel de la zone a cette couleur (un texte y est dessine). */
  static boolean dessine(int couleur, int x, int y, int largeur, int hauteur) {
    for (int i = x; i < x + largeur; i++)
      for (int j = y; j < y + hauteur; j++)
        if (jeu.get(i, j) == couleur) return true;
    return false;
  }

  static void partie() throws Exception {
    clic(100, 200);
    images(1);
  }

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
    images(1);
    assertEquals(10, jeu.mode);
    assertTrue(dessine(jeu.color(0, 0, 255), 430, 20, 100, 35), "credits");
    clic(500, 470);
    assertEquals(10, jeu.mode);
    clic(500, 570);
    assertEquals(0, jeu.mode);
  }

  @Test
  void standardMontreLeTerrain() throws Exception {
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
    assertEquals(7, PApplet.dist(0, 0, vx, vy), 0.001);
    images(1);
    assertEquals(7, PApplet.dist(500, 350, jeu.balle1.x, jeu.balle1.y), 0.001);
    tape(' ', 32);
    assertEquals(vx, jeu.balle1.vitesseX, 0.001);
    assertEquals(vy, jeu.balle1.vitesseY, 0.001);
  }

  @Test
  void leJoueurHumainDeplaceSaBarre() throws Exception {
    partie();
    tape((char) 0xFFFF, PApplet.UP);
    assertEquals(335, jeu.barre1.y);
    touche(KeyEvent.PRESS, (char) 0xFFFF, PApplet.DOWN);
    touche(KeyEvent.PRESS, (char) 0xFFFF, PApplet.DOWN);
    assertEquals(365, jeu.barre1.y);
    touche(KeyEvent.RELEASE, (char) 0xFFFF, PApplet.DOWN);
    tape('x', 88);
    assertEquals(365, jeu.barre1.y);
    jeu.barre1.confus = true;
    tape((char) 0xFFFF, PApplet.UP);
    assertEquals(380, jeu.barre1.y);
    jeu.barre1.gel = true;
    tape((char) 0xFFFF, PApplet.UP);
    assertEquals(380, jeu.barre1.y);
    jeu.barre1.y = 5;
    jeu.barre1.gel = false;
    jeu.barre1.confus = false;
    tape((char) 0xFFFF, PApplet.UP);
    images(1);
    assertEquals(0, jeu.barre1.y);
  }

  @Test
  void laBalleAccelereParPaliers() throws Exception {
    partie();
    tape(' ', 32);
    jeu.balle1.x = 400;
    jeu.balle1.y = 300;
    float angle = PApplet.atan2(jeu.balle1.vitesseY, jeu.balle1.vitesseX);
    int[][] paliers = {{899, 12}, {1799, 17}, {3599, 22}};
    for (int[] palier : paliers) {
      jeu.chrono = palier[0];
      images(1);
      float x = jeu.balle1.x;
      images(1);
      assertEquals(palier[1], PApplet.dist(0, 0, jeu.balle1.vitesseX, jeu.balle1.vitesseY), 0.001);
      assertEquals(angle, PApplet.atan2(jeu.balle1.vitesseY, jeu.balle1.vitesseX), 0.001);
      assertEquals(palier[1] * PApplet.cos(angle), jeu.balle1.x - x, 0.001);
      jeu.balle1.x = 400;
      jeu.balle1.y = 300;
    }
  }

  @Test
  void lesSonsJouentSurLaSortie() throws Exception {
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
