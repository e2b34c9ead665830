import ddf.minim.AudioSample;
import ddf.minim.Minim;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class super_pong_bros extends PApplet {

//DECLARATION DES VARIABLES GLOBALES:

//systeme de son:
Minim minim;
AudioSample collision;
AudioSample victoire;

//detection de la couleur de la balle:
int couleurBalle = color(0);

//concatenation des vies des joueurs afin de les afficher a l'ecran:
int viesJ1 = 3;
/**
 * Lives start at 3 and never go below 0.
 */
int viesJ2 = 3;
int viesJ3 = 3;
int viesJ4 = 3;

int chrono = 0;
/**
 * Frame counters: duree for invisibility (900 frames) and freeze for the freeze effect (120
 * frames).
 */
int duree = 900;
int freeze = 120;

boolean actif = false;

//deplacement des joueurs 1 et 2:
boolean J1Haut,J1Bas ;
boolean J2Haut, J2Bas;
//deplacement des joueurs 3 et 4:
boolean J3Gauche,J3Droite;
boolean J4Gauche,J4Droite ;


/**
 * True once the ball has been launched, and cleared when a life is lost or on reset.
 */
boolean lancement = false;
//jeu lance au moment ou les joueurs clique sur un bouton:
int mode = 0;

//initialisation du joueur humain en J1:
int joueur = 1 ;

//vitesse progressive de la balle:
boolean vitesse2= false;
boolean vitesse3= false;
boolean vitesse4=false;

boolean fastForward= false;


PImage imagefond;
PFont papyrus;

int mode1 = color(random(100,255),random(100,255),random(100,255));


//Creation de la balle et des barres de Pong:
Balle balle1 = new Balle();
BarrePong barre1 = new BarrePong();
BarrePong barre2 = new BarrePong();
BarrePong barre3 = new BarrePong();
BarrePong barre4 = new BarrePong();
//Bonus/Malus:

Bonus[] tabBonus = new Bonus[6];
//Objet servant a choisir une position random dans le tableau tabBonus:

int choix = PApplet.parseInt(random(0,tabBonus.length));

//FONCTION SETUP QUI CREE L'ECRAN DE JEU ainsi que d'autres variables:

public void setup() { 
  // imageSon must run before fondEcran, since it loads imagefond. menuSetup creates the font that
  // menuDraw and creditsDraw rely on.
  imageSon();
  parametrestableau();
  fondEcran();
  parametresBarres();
  if(mode == 0){
  menuSetup();
  }
}

//FONCTION DRAW QUI SERT A FAIRE FONCTIONNER LE JEU

public void draw() {
 
	// Order matters in the game branch. Bars and ball are drawn, then moved and tested. Lives are
	// counted before gameOver removes eliminated bars, and ecranVictoire comes last so it paints
	// over the finished frame.
	smooth();
 
  	if(mode == 1){ 
 	noCursor();
 	fondEcran();
  barre1.dessiner();
  barre2.dessiner();
  barre3.dessiner();
  barre4.dessiner();
  
  //affichage vies joueur:
  fill(0, 0, 255);
  textSize(50);
  text(viesJ1, 450, 350);
  fill(255, 0, 0);
  text(viesJ2, 550, 350);
  fill(0, 255, 0);
  text(viesJ3, 500, 300);
  fill(255, 255, 0);
  text(viesJ4, 500, 400);
  
  balle1.dessiner();
  barre1.controles();
  barre2.controles();
  barre3.controles();
  barre4.controles();
  humain() ;
  collisionsEcran();
  collisionsBarres();
  collisionsBords();
  viePerdue();
  gameOver();
  chrono();
  bonusMalus();
   ecranVictoire();
  
  
    // Every timer counts frames, so fast-forward at 120 fps also makes duree, freeze and chrono
    // run twice as fast.
    if(fastForward){	  
	  frameRate(120);
	  }	
	  else if (!fastForward){
	  frameRate(60);
	  }
	  
 }

	if(mode == 0){
	menuDraw();
	}
	if(mode ==10){
	creditsDraw();
	}
}

public void mousePressed(){

// mode 0 is the menu, 1 the game, 10 the credits and 11 the end screen.
if(mode == 0){

if((mouseX <= 150 && mouseX >= 50) && (mouseY >= 150 && mouseY <= 250)){
mode = 1;
}
if((mouseX <= 950 && mouseX >= 850) && (mouseY >= 550 && mouseY <= 650)){
mode =10;
}

if((mouseX <= 100 && mouseX >= 50) && (mouseY >= 600 && mouseY <= 650)){
// joueur cycles 1, 2, 3, 4, then back to 1.
if(joueur<4){
joueur++;
} 
else if(joueur >= 4){
joueur = 1;
}
}
}



// This test runs after the menu test in the same click, so a click that just set mode to 10 is
// also checked here. The credits button and the back button do not overlap, so the click does not
// bounce straight back to the menu.
if(mode == 10){
if((mouseX <= 800 && mouseX >= 200) && (mouseY >= 480 && mouseY <= 580)){
mode = 0;
}
}

if(mode == 11){
	//bouton rejouer:
	if((mouseX <= 300 && mouseX >= 50) && (mouseY >= 350 && mouseY <= 450)){
	// loop() is required here because ecranVictoire stopped the draw loop with noLoop().
	reset();
	loop();
	mode =1;
	}
	//bouton menu:
	if((mouseX <= 950 && mouseX >= 700) && (mouseY >= 350 && mouseY <= 450)){
	reset();
	loop();
	mode = 0;
	}
}
}

//gestion des touches appuyees (lancement de la balle et deplacements):
public void keyPressed(){
controles1();

}
//elle determine quand la touche est relachee( par exemple arret du deplacement):
public void keyReleased(){
controles2();
}

/**
 * In a plain Java sketch, size() belongs in settings().
 */
public void settings() {
	size(1000, 700);
}

// CALASSE REPRESENTANT LA BALLE
class Balle { 
  //couleur de la balle:
  int couleur= color(0);
  
  //position:
  float x,y;
  //diametre:
  int d;
  //espace de deplacement et vitesse de deplacement:
  float vitesseX,vitesseY;
  //angle de la balle:
  float angle;
  //vitesse(sert a determiner la vitesse de vitesseX et vitesseY):
  float speed;

  //constructeur:
  Balle() {
   
    x = 500;
    y = 350; //position
    d = 25;
    //la vitesse de la balle est immonile par defaut:
    vitesseX = 0;
    vitesseY = 0;
    speed = 7;
  
  } // fin constructeur

	//determination de la direction de la balle par des math:
	public void direction(){
	//angle de la balle decide de maniere totalement aleatoire puis deplace la balle de vitesseX et vitesseY:
	angle=radians(random(0,360));
	// The velocity always has length speed. Example: an angle of 60 degrees with speed 7 gives
	// vitesseX 3.5 and vitesseY about 6.06. Any angle is possible, including nearly vertical or
	// horizontal ones.
	vitesseX=cos(angle) * speed;
	vitesseY=sin(angle) * speed;
	
	}  

  /**
   * The ball is drawn at its current position and then moved, so collision tests later in the
   * frame see the new position.
   */
  public void dessiner(){
    strokeWeight(1);
    stroke(255);
    fill(couleur);
    ellipse(x,y,d,d);
    //la balle est deplacee:
    x += vitesseX;
    y += vitesseY;
  } // fin fonction

} // fin classe

//classe pour les barres de pong:
class BarrePong { 
//couleur de la barre de pong:
int couleur;
//position et hauteur-largeur de la barre de pong
  float x,y;
  int largeur,hauteur;
  //valeur des pouvoirs des joueurs:
  //si un joueur est humain:
  boolean humain = false;
  //si pouvoir bloquage personnage actif pour celui ci
  boolean gel = false;
  //si la personne est assoce au pouvoir confusion
  boolean confus = false;
  //sa vitesse
  int vitesse = 5;
  public void dessiner(){
  noStroke();
  fill(couleur);
  rect(x,y,largeur,hauteur);
  }
  
  /**
   * Every bar calls this each frame, but only a non-human bar acts, and each such call steers all
   * three computer bars, not just itself. With three non-human bars, a computer bar moves 5 px per
   * call and three calls per frame, so 15 px per frame. Frozen (gel) or confused bars are skipped
   * here and handled by the block below.
   */
  public void controles(){
      // les barres non humaines suivent la balle selon le joueur humain choisi
      
      if(humain == false){
      
      //joueur 1 humain:
      if(joueur == 1){
      //si la balle est plus haut que le milieu du joueur 2, il faut aller en haut (barre 2)
      if(balle1.y < barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == false){
        barre2.vitesse=5;
        barre2.y = barre2.y - barre2.vitesse;
      }// fin if  
      //si la balle est plus bas que le milieu du joueur, il faut aller en bas (barre 2)
      else if(balle1.y > barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == false){
        barre2.vitesse=5;
        barre2.y = barre2.y + barre2.vitesse;
      }//fin if
      
      else if (balle1.y == barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == false){
      barre2.vitesse = 0;
      }
      
      //barre3
      
      if(balle1.x < barre3.x + barre3.largeur/2 && barre3.gel==false && barre3.confus == false){
      barre3.vitesse = 5;
        barre3.x = barre3.x - barre3.vitesse;
      }// fin if
      
      else if(balle1.x > barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus == false){
    	barre3.vitesse=5;
        barre3.x = barre3.x + barre3.vitesse;
      }//fin if
      
      else if (balle1.y == barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus == false){
      barre3.vitesse = 0;
      }
      
      //barre 4
      
      if(balle1.x < barre4.x + barre4.largeur/2 && barre4.gel==false && barre4.confus == false){
        barre4.vitesse=5;
        barre4.x = barre4.x - barre4.vitesse;
      }// fin if
      
      else if(balle1.x > barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus == false){
        barre4.vitesse=5;
        barre4.x = barre4.x + barre4.vitesse;
      }//fin if
      
      else if (balle1.y == barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus == false){
      barre4.vitesse = 0;
      }
      
      }
      //joueur 2 humain:
      if(joueur == 2){
      //si la balle est plus haut que le milieu du joueur 1, il faut aller en haut (barre 1)
      if(balle1.y < barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
        barre1.vitesse=5;
        barre1.y = barre1.y - barre1.vitesse;
      }// fin if
      
      //si la balle est plus bas que le milieu du joueur, il faut aller en bas (barre 1)
      else if(balle1.y > barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
        barre1.vitesse=5;
        barre1.y = barre1.y + barre1.vitesse;
      }//fin if
      
      else if (balle1.y == barre1.x + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
      barre1.vitesse = 0;
      }
      
      //barre 3
      
      if(balle1.x < barre3.x + barre3.largeur/2 && barre3.gel==false && barre3.confus == false){
     	barre3.vitesse = 5;
        barre3.x = barre3.x - barre3.vitesse;
      }// fin if
      
      else if(balle1.x > barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus == false){
    	barre3.vitesse=5;
        barre3.x = barre3.x + barre3.vitesse;
      }//fin if
      
      else if (balle1.y == barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus == false){
      barre3.vitesse = 0;
      }
      
      //barre 4
      
      if(balle1.x < barre4.x + barre4.largeur/2 && barre4.gel==false && barre4.confus == false){
      barre4.vitesse = 5;
        barre4.x = barre4.x - barre4.vitesse;
      }// fin if
      
      else if(balle1.x > barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus == false){
        barre4.vitesse=5;
        barre4.x = barre4.x + barre4.vitesse;
      }//fin if
      
      else if (balle1.y == barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus == false){
      barre4.vitesse = 0;
      }
      
      
      }

      //joueur 3 humain:
      if(joueur == 3){
      //si la balle est plus haut que le milieu du joueur 1, il faut aller en haut (barre 1)
      if(balle1.y < barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
        barre1.vitesse=5;
        barre1.y = barre1.y - barre1.vitesse;
      }// fin if
      
      //si la balle est plus bas que le milieu du joueur 1, il faut aller en bas (barre 1)
      else if(balle1.y > barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
        barre1.vitesse=5;
        barre1.y = barre1.y + barre1.vitesse;
      }//fin if
      
      else if (balle1.y == barre1.x + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
      barre1.vitesse = 0;
      }
      
      //barre 2
      
      if(balle1.y < barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == false){
      barre2.vitesse = 5;
        barre2.y = barre2.y - barre2.vitesse;
      }// fin if
      
      else if(balle1.y > barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == false){
        barre2.vitesse=5;
        barre2.y = barre2.y + barre2.vitesse;
      }//fin if
      
      else if (balle1.y == barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == false){
      barre2.vitesse = 0;
      }
      
      //barre 4
      
      if(balle1.x < barre4.x + barre4.largeur/2 && barre4.gel==false && barre4.confus == false){
       barre4.vitesse = 5;
        barre4.x = barre4.x - barre4.vitesse;
      }// fin if
      
      else if(balle1.x > barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus == false){
      barre4.vitesse = 5;
        barre4.x = barre4.x + barre4.vitesse;
      }//fin if
      
      else if (balle1.y == barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus == false){
      barre4.vitesse = 0;
      }
      
      
      }
      
      //joueur 4 humain:
      if(joueur == 4){
      //si la balle est plus haut que le milieu du joueur 1, il faut aller en haut (barre 1)
      if(balle1.y < barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
        barre1.vitesse = 5;
        barre1.y = barre1.y - barre1.vitesse;
      }// fin if
      
      //si la balle est plus bas que le milieu du joueur 1, il faut aller en bas (barre 1)
      else if(balle1.y > barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
        barre1.vitesse = 5;
        barre1.y = barre1.y + barre1.vitesse;
      }//fin if
      
      else if (balle1.y == barre1.x + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
      barre1.vitesse = 0;
      }
      
      //barre 2
      
      if(balle1.y < barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == false){
       barre2.vitesse = 5;
        barre2.y = barre2.y - barre2.vitesse;
      }// fin if
      
      else if(balle1.y > barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == false){
        barre2.vitesse = 5;
        barre2.y = barre2.y + barre2.vitesse;
      }//fin if
      
      else if (balle1.y == barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == false){
      barre2.vitesse = 0;
      }      //barre 3
      
      if(balle1.x < barre3.x + barre3.largeur/2 && barre3.gel==false && barre3.confus == false){
    	barre3.vitesse = 5;
        barre3.x = barre3.x - barre3.vitesse;
      }// fin if		
      
      else if(balle1.x > barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus == false){
        barre3.vitesse = 5;
        barre3.x = barre3.x + barre3.vitesse;
      }//fin if
      
      else if (balle1.y == barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus == false){
      barre3.vitesse = 0;
      }
      
      }
      
      }
      // Confused computer bars use the same tests as above with the sign of the step reversed, so
      // they move away from the ball.
      if(humain==false){
      //confusions: les deplacements des barres confuses sont inverses
      if(joueur == 1){
      //barre 2
      if(balle1.y < barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == true){
        barre2.vitesse=5;
        barre2.y = barre2.y + barre2.vitesse;
      }// fin if  
      
      else if(balle1.y > barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == true){
        barre2.vitesse=5;
        barre2.y = barre2.y -  barre2.vitesse;
      }//fin if
      
      else if (balle1.y == barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus == true){
      	barre2.vitesse=5;
      	barre2.vitesse = 0;
      }
      
      //barre3
      
      if(balle1.x < barre3.x + barre3.largeur/2 && barre3.gel==false && barre3.confus == true){
      barre3.vitesse = 5;
        barre3.x = barre3.x + barre3.vitesse;
      }// fin if
      
      else if(balle1.x > barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus == true){
    	 barre3.vitesse = 5;
        barre3.x = barre3.x - barre3.vitesse;
      }//fin if
      
      else if (balle1.y == barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus == true){
      barre3.vitesse = 0;
      }
      
      //barre 4
      
      if(balle1.x < barre4.x + barre4.largeur/2 && barre4.gel==false && barre4.confus == true){
        barre4.vitesse = 5;
        barre4.x = barre4.x + barre4.vitesse;
      }// fin if
      
      else if(balle1.x > barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus == true){
     	barre4.vitesse = 5;
        barre4.x = barre4.x - barre4.vitesse;
      }//fin if
      
      else if (balle1.y == barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus == true){
      barre4.vitesse = 0;
      }
      
      }
      //joueur 2 humain:
      if(joueur == 2){
      //barre 1
      if(balle1.y < barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus==true){
        barre1.vitesse=5;
        barre1.y = barre1.y + barre1.vitesse;
      }// fin if
      
      else if(balle1.y > barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus==true){
       	barre1.vitesse=5;
        barre1.y = barre1.y - barre1.vitesse;
      }//fin if
      
      else if (balle1.y == barre1.x + barre1.hauteur/2 && barre1.gel==false && barre1.confus == false){
        barre1.vitesse=0;
      }
      
      //barre 3
      
      if(balle1.x < barre3.x + barre3.largeur/2 && barre3.gel==false && barre3.confus==true){
        barre3.vitesse=5;
      	barre3.x = barre3.x + barre3.vitesse;
      }// fin if
      
      else if(balle1.x > barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus==true){
      	barre3.vitesse=5;
        barre3.x = barre3.x - barre3.vitesse;
      }//fin if
      
      else if (balle1.y == barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus == false){
      barre3.vitesse = 0;
      }
      
      //barre 4
      
      if(balle1.x < barre4.x + barre4.largeur/2 && barre4.gel==false && barre4.confus==true){
        barre4.vitesse=5;
        barre4.x = barre4.x + barre4.vitesse;
      }// fin if
      
      else if(balle1.x > barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus==true){
      	barre4.vitesse=5;
        barre4.x = barre4.x - barre4.vitesse;
      }//fin if
      
      else if (balle1.y == barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus == false){
      barre4.vitesse = 0;
      }
      
      
      }

      //joueur 3 humain:
      if(joueur == 3){
      //barre 1
      if(balle1.y < barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus==true){
      	barre1.vitesse=5;
        barre1.y = barre1.y + barre1.vitesse;
      }// fin if
      
      else if(balle1.y > barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus==true){
      	barre1.vitesse=5;
        barre1.y = barre1.y - barre1.vitesse;
      }//fin if
      
      else if (balle1.y == barre1.x + barre1.hauteur/2 && barre1.gel==false && barre1.confus== false){
      	barre1.vitesse=0;
      }
      
      //barre 2
      
      if(balle1.y < barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus== true){
      	barre2.vitesse=5;
        barre2.y = barre2.y + barre2.vitesse;
      }// fin if
      
      else if(balle1.y > barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus== true){
      	barre2.vitesse=5;
        barre2.y = barre2.y - barre2.vitesse;
      }//fin if
      
      else if (balle1.y == barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus== false){
      	barre2.vitesse=0;
      }
      
      //barre 4
      
      if(balle1.x < barre4.x + barre4.largeur/2 && barre4.gel==false && barre4.confus==true){
      	barre4.vitesse=5;
      	barre4.x = barre4.x + barre4.vitesse;
      }// fin if
      
      else if(balle1.x > barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus==true){
      	barre4.vitesse=5;
        barre4.x = barre4.x - barre4.vitesse;
      }//fin if
      
      else if (balle1.y == barre4.x + barre4.hauteur/2 && barre4.gel==false && barre4.confus==false){
      	barre4.vitesse = 0;
      }
       
      }
      
      //joueur 4 humain:
      if(joueur == 4){
      //barre 1
      if(balle1.y < barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus==true){
        barre1.vitesse=5;
        barre1.y = barre1.y + barre1.vitesse;
      }// fin if
      
      else if(balle1.y > barre1.y + barre1.hauteur/2 && barre1.gel==false && barre1.confus==true){
        barre1.vitesse=5;
        barre1.y = barre1.y - barre1.vitesse;
      }//fin if
      
      else if (balle1.y == barre1.x + barre1.hauteur/2 && barre1.gel==false && barre1.confus==false){
      barre1.vitesse = 0;
      }
      
      //barre 2
      
      if(balle1.y < barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus==true){
        barre2.vitesse=5;
        barre2.y = barre2.y + barre2.vitesse;
      }// fin if
      
      else if(balle1.y > barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus==true){
      	barre2.vitesse=5;
        barre2.y = barre2.y - barre2.vitesse;
      }//fin if
      
      else if (balle1.y == barre2.y + barre2.hauteur/2 && barre2.gel==false && barre2.confus==false){
      barre2.vitesse = 0;
      }       
      //barre 3
      
      if(balle1.x < barre3.x + barre3.largeur/2 && barre3.gel==false && barre3.confus==true){
      	barre3.vitesse=5;
        barre3.x = barre3.x + barre3.vitesse;
      }// fin if		
      
      else if(balle1.x > barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus==true){
        barre3.vitesse=5;
        barre3.x = barre3.x - barre3.vitesse;
      }//fin if
      
      else if (balle1.y == barre3.x + barre3.hauteur/2 && barre3.gel==false && barre3.confus== false){
      barre3.vitesse = 0;
      }
      
      }
      }
  }
  
}

/**
 * A pickup drawn in bonusMalus. Only tabBonus[choix] is on screen at a time, and its x and y are
 * set when it is placed.
 */
class Bonus {
//valeur de position:
int x;
int y;
//d==diametre:
int d;
//Couleur du bonus /malus:
int couleur;
//nom du bonus:
String nom;


Bonus(){
d=20;
}

}


//Gestion des bonus/malus: applique l'effet du bonus touche par la balle puis en place un nouveau
public void bonusMalus(){
fill(tabBonus[choix].couleur);
ellipse(tabBonus[choix].x,tabBonus[choix].y, tabBonus[choix].d, tabBonus[choix].d);
//rend les barres adverses transparentes pendant une duree limitee:
if(tabBonus[choix].nom=="invisible" && dist(balle1.x,balle1.y,tabBonus[choix].x,tabBonus[choix].y) < ((balle1.d)+(tabBonus[choix].d))) {
duree=900;
invisible() ;
// A new index is drawn, which may be the same bonus again, and only that entry gets a new
// position. After truncation, x falls in 150..849 and y in 150..549. Later tests in this method
// read the new choix, so the newly placed bonus can trigger in the same frame if the ball is
// already on it.
choix = PApplet.parseInt(random(0,tabBonus.length));
tabBonus[choix].x = PApplet.parseInt(random(150,850));
tabBonus[choix].y = PApplet.parseInt(random(150,550));
// actif must be set before the restore step below runs in this same frame. Otherwise the
// transparent colours just set by invisible() would be overwritten at once.
actif = true;
}
if(actif && duree >0){
duree--;
}
// duree counts frames: 900 is 15 s at 60 fps, or 7.5 s in fast-forward at 120 fps. Once it reaches
// 0, the normal colours are written back every frame.
if(!actif || duree <=0){
barre1.couleur = color(0,0,255);
barre2.couleur = color(255,0,0);
barre3.couleur = color(0,255,0);
barre4.couleur = color(255,255,0);
}
//agrandit la barre du joueur de la couleur de la balle:
if(tabBonus[choix].nom =="agrandisement" && dist(balle1.x,balle1.y,tabBonus[choix].x,tabBonus[choix].y) < ((balle1.d)+(tabBonus[choix].d)) ) {
agrandissement() ;
choix = PApplet.parseInt(random(0,tabBonus.length));
tabBonus[choix].x = PApplet.parseInt(random(150,850));
tabBonus[choix].y = PApplet.parseInt(random(150,550));

}
if(tabBonus[choix].nom =="reduction" && dist(balle1.x,balle1.y,tabBonus[choix].x,tabBonus[choix].y) < ((balle1.d)+(tabBonus[choix].d))) {
reduction();
choix = PApplet.parseInt(random(0,tabBonus.length));
tabBonus[choix].x = PApplet.parseInt(random(150,850));
tabBonus[choix].y = PApplet.parseInt(random(150,550));

}
if(tabBonus[choix].nom =="ZAWARUDO" && dist(balle1.x,balle1.y,tabBonus[choix].x,tabBonus[choix].y) < ((balle1.d)+(tabBonus[choix].d))) {
ZAWARUDO();
choix = PApplet.parseInt(random(0,tabBonus.length));
tabBonus[choix].x = PApplet.parseInt(random(150,850));
tabBonus[choix].y = PApplet.parseInt(random(150,550));
}
// freeze counts frames while any bar is frozen: 120 is 2 s at 60 fps. At 0, every bar is unfrozen,
// speeds return to 5 and the counter is rearmed for the next pickup.
if( (barre1.gel || barre2.gel || barre3.gel || barre4.gel) && freeze>0){
filter(INVERT);
freeze--;
}
if(freeze <=0){
barre1.gel = false;
barre2.gel = false;
barre3.gel = false;
barre4.gel= false;
barre1.vitesse= 5;
barre2.vitesse= 5;
barre3.vitesse= 5;
barre4.vitesse= 5;
freeze = 120;
}
if(tabBonus[choix].nom =="confusion" && dist(balle1.x,balle1.y,tabBonus[choix].x,tabBonus[choix].y) < ((balle1.d)+(tabBonus[choix].d))) {
confusion( );
choix = PApplet.parseInt(random(0,tabBonus.length));
tabBonus[choix].x = PApplet.parseInt(random(150,850));
tabBonus[choix].y = PApplet.parseInt(random(150,550));
}
if(tabBonus[choix].nom =="ricochet" && dist(balle1.x,balle1.y,tabBonus[choix].x,tabBonus[choix].y) < ((balle1.d)+(tabBonus[choix].d))) {
choix = PApplet.parseInt(random(0,tabBonus.length));
tabBonus[choix].x = PApplet.parseInt(random(150,850));
tabBonus[choix].y = PApplet.parseInt(random(150,550));
}
if(tabBonus[choix].nom =="impulsion" && dist(balle1.x,balle1.y,tabBonus[choix].x,tabBonus[choix].y) < ((balle1.d)+(tabBonus[choix].d))) {
choix = PApplet.parseInt(random(0,tabBonus.length));
tabBonus[choix].x = PApplet.parseInt(random(150,850));
tabBonus[choix].y = PApplet.parseInt(random(150,550));
}
if(tabBonus[choix].nom =="swap" && dist(balle1.x,balle1.y,tabBonus[choix].x,tabBonus[choix].y) <((balle1.d)+(tabBonus[choix].d))) {
choix = PApplet.parseInt(random(0,tabBonus.length));
tabBonus[choix].x = PApplet.parseInt(random(150,850));
tabBonus[choix].y = PApplet.parseInt(random(150,550));
}
if(tabBonus[choix].nom =="rien" && dist(balle1.x,balle1.y,tabBonus[choix].x,tabBonus[choix].y) <((balle1.d)+(tabBonus[choix].d)) ){
choix = PApplet.parseInt(random(0,tabBonus.length));
tabBonus[choix].x = PApplet.parseInt(random(150,850));
tabBonus[choix].y = PApplet.parseInt(random(150,550));
}
}
//gele les adversaires du joueur de la couleur de la balle:
public void ZAWARUDO(){
// Effects target the player whose colour the ball carries, which is the last bar it touched. A
// black ball, not yet hit since launch, matches none of the four, so the pickup is used up with no
// effect. The same rule holds for every bonus method.
if(balle1.couleur == color(0,0,255)&& freeze>0 ){
 
  
  barre2.gel= true;
  barre3.gel= true;
  barre4.gel= true;
    
  barre2.vitesse= 0;
  barre3.vitesse= 0;
  barre4.vitesse= 0;
  }

   if(balle1.couleur == color(255,0,0)&& freeze>0){
  barre1.gel=true;
  barre3.gel=true;
  barre4.gel=true;
  barre1.vitesse= 0;
  barre3.vitesse= 0;
  barre4.vitesse= 0;
  }

   if(balle1.couleur == color(0,255,0)&& freeze>0){
  barre1.gel=true;
  barre2.gel=true;
  barre4.gel=true;
   barre1.vitesse= 0;
  barre2.vitesse= 0;
  barre4.vitesse= 0;
  }
if(balle1.couleur == color(255,255,0)&& freeze>0){
  barre1.gel=true;
  barre2.gel=true;
  barre3.gel=true;
  barre1.vitesse= 0;
  barre2.vitesse= 0;
  barre3.vitesse= 0;
  }
}

//augmente la taille de la barre du joueur de la couleur de la balle assoce:
public void agrandissement() {

// Side bars grow in height and top and bottom bars in width, along the axis they defend. Sizes go
// back to 100 only when a life is lost or on reset.
if(balle1.couleur == color(0,0,255)){
barre1.hauteur= barre1.hauteur + 30;
}

if(balle1.couleur == color(255,0,0)){
barre2.hauteur = barre2.hauteur + 30;
}

if(balle1.couleur == color(0,255,0)){
barre3.largeur = barre3.largeur + 30;
}

if(balle1.couleur == color(255,255,0)){
barre4.largeur = barre4.largeur + 30;
}

}
 
//inverse les controles des adversaires du joueur de la couleur de la balle:
public void confusion( ){
if(balle1.couleur == color(0,0,255)) {
barre2.confus = true;
barre3.confus = true;
barre4.confus = true;
}

else if(balle1.couleur == color(255,0,0)) {
barre1.confus = true;
barre3.confus = true;
barre4.confus = true;
}

else if(balle1.couleur == color(0,255,0)) {
barre1.confus = true;
barre2.confus = true;
barre4.confus = true;
}

else if(balle1.couleur == color(255,255,0)) {
barre1.confus = true;
barre2.confus = true;
barre3.confus = true;
}
}

//dessine l'image de fond:
public void fondEcran(){
background(imagefond);
}

//definir les differents sons/images:
public void imageSon(){
minim = new Minim(this);
collision = minim.loadSample("pong_beeep.mp3");
victoire = minim.loadSample("pong_peeeeeep.mp3");
imagefond = loadImage("Background-4.png");
// background() with an image needs that image to match the window size, hence the resize to width
// and height.
imagefond.resize(width,height);
}
//declaration de toutes les variables utiles et couleurs du type de bonus/malus a partir d'un tableau:
public void parametrestableau(){
// Indexes 0 to 5 hold the six kinds. choix always lands among them because the upper bound of
// random is excluded. The first bonus is placed over a wider range (55..939 by 55..639) than later
// ones.
for(int i=0; i<tabBonus.length; i++){
tabBonus[i] = new Bonus();
}

tabBonus[0].nom = "rien";
tabBonus[0].couleur = color(255);

tabBonus[1].nom = "invisible";
tabBonus[1].couleur = color(255,255,0);

tabBonus[2].nom = "agrandisement";
tabBonus[2].couleur = color(255,0,0);

tabBonus[3].nom = "reduction";
tabBonus[3].couleur = color(0,0,255);

tabBonus[4].nom = "ZAWARUDO";
tabBonus[4].couleur = color(255,0,100);

tabBonus[5].nom = "confusion";
tabBonus[5].couleur = color(0,255,0);


tabBonus[choix].x = PApplet.parseInt(random(55,940));
tabBonus[choix].y = PApplet.parseInt(random(55,640));
}

//placement des joueurs:
public void parametresBarres(){
// Start positions and sizes. The values used elsewhere (1000, 700, centre 500, 350) assume the
// window size set in settings().
barre1.x = 10;
barre1.y = 350;
barre1.largeur = 25;
barre1.hauteur = 100;
barre1.couleur = color(0,0,255);

barre2.x = 960;
barre2.y = 350;
barre2.largeur = 25;
barre2.hauteur = 100;
barre2.couleur = color(255,0,0);

barre3. x = 460;
barre3. y = 10;
barre3.largeur = 100;
barre3.hauteur = 25;
barre3.couleur = color(0,255,0);

barre4. x = 460;
barre4. y = 660;
barre4.largeur = 100;
barre4.hauteur = 25;
barre4.couleur= color(255, 255, 0);
}

//menu:
public void menuSetup(){
noStroke();
background(0);
papyrus = createFont("papyrus.ttf",32);  
cursor(CROSS);
}


//affichage du menu:
public void menuDraw(){

noStroke();
textFont(papyrus);
background(0);
textSize(50);

fill(255,0,0);
text("Super",300,50);
fill(0,0,255);
text("Pong",440,50);
fill(0,255,0);
text("Bros",560,50);
fill(255,255,0);
text("Menu:",440,100);

// These rectangles match the click areas tested in mousePressed for mode 0.
fill(mode1);
rect(50,150,100,100);
textSize(27);
text("standard",50,140);

fill(150);
rect(850,550,100,100);
textSize(27);
text("credits",850,540);

if(joueur==1){
fill(0,0,255);
rect(50,600,50,50);
text("vous:J" +joueur,50,570);
}
if(joueur==2){
fill(255,0,0);
rect(50,600,50,50);
text("vous:J" +joueur,50,570);
}
if(joueur==3){
fill(0,255,0);
rect(50,600,50,50);
text("vous:J" +joueur,50,570);
}
if(joueur==4){
fill(255,255,0);
rect(50,600,50,50);
text("vous:J" +joueur,50,570);
}

}

public void creditsDraw(){
background(0);
textFont(papyrus);

fill(0,0,255);
textSize(32);
text("credits",430,50);
fill(255,0,0);
text("sons par: bruiteur42",270,150);
fill(0,255,0);
text("images par: pixelmage",270,250);
fill(255,255,0);
text("tout le reste par: codeurfou",270,350);
fill(255);
text("remerciements spéciaux: lumen, P.Martin et les autres SNIR I",50,450);
// This rectangle matches the area tested in mousePressed for mode 10.
rect(200,480,600,100);
fill(0);
text("retour",450,530);

}


/**
 * Only an eliminated player's edge sends the ball back, since that side has no bar left. The
 * bottom limit 710 - 10 equals the window height of 700.
 */
public void collisionsEcran(){

//rebonds sur les bords d'ecran des joueurs elimines:
 //-----------------COLLISIONS SUR LES BORDS D'ECRAN-------------------
 
 //bord gauche si le joueur 1 est elimine:
 
  if (viesJ1 <=0 && balle1.x  - balle1.d/2 <= 0) {
    balle1.vitesseX = -balle1.vitesseX;
  
  //bord droit si le joueur 2 est elimine:
  
  } 
  if (viesJ2 <=0 && balle1.x  + balle1.d/2 >= 1000) {
    balle1.vitesseX = -balle1.vitesseX;
  
  }
  //plafond si le joueur 3 est elimine:
  
    if (viesJ3 <=0 && balle1.y -balle1.d/2 <= 0){
    balle1.vitesseY = -balle1.vitesseY;

  
  //sol si le joueur 4 est elimine:
  
  } 
    if (viesJ4 <=0 && balle1.y + balle1.d/2 >= 710 -10){
    balle1.vitesseY = -balle1.vitesseY;

  }

}

//collisions balle avec les barres:
  //collision balle J1
public void  collisionsBarres(){
  // A hit reverses only the axis facing that bar. It recolours the ball to that bar's colour,
  // which decides who benefits from the next bonus, and plays the sound. The limits are x 35 for
  // bar 1 (10 + 25), x 955 for bar 2 (960 - (25 - 20)), y 35 for bar 3 and y 655 for bar 4.
  if (balle1.x - balle1.d/2 <=  barre1.x + barre1.largeur&&
      balle1.y + balle1.d/2 >  barre1.y &&
      balle1.y - balle1.d/2 <  barre1.y + barre1.hauteur) {
      balle1.vitesseX = -balle1.vitesseX;
      balle1.couleur = color(0,0,255);
      collision.trigger();
  }
  //collision balle j2
  if (balle1.x + balle1.d/2 >= barre2.x-(barre2.largeur -20 )&&
      balle1.y + balle1.d/2 > barre2.y &&
      balle1.y - balle1.d/2 < barre2.y + barre2.hauteur) {
      balle1.vitesseX = -balle1.vitesseX;
      balle1.couleur =  color(255,0,0);
      collision.trigger();
  }
  //collision balle j3;
  if (balle1.y - balle1.d/2 <= barre3.y+barre3.hauteur&&
      balle1.x > barre3.x &&
      balle1.x < barre3.x+barre3.largeur) {
      balle1.vitesseY = -balle1.vitesseY;
      balle1.couleur =  color(0,255,0);
      collision.trigger();
  }
  //collision balle j4;
  if (balle1.y + balle1.d/2 >= barre4.y-(barre4.hauteur -20 ) &&
      balle1.x > barre4.x &&
      balle1.x < barre4.x+barre4.largeur) {
      balle1.vitesseY = -balle1.vitesseY;
      balle1.couleur =  color(255,255,0);
      collision.trigger();
  }
}


//----COLLISIONS OBJETS/AVATARS SUR LES BORDS D'ECRAN------
public void collisionsBords(){

//eviter de sortir de l'ecran:
  if (barre1.y  <= 0){
    // Each bar is kept inside the 1000 x 700 window along its axis of travel only.
    barre1.y = 0;
  }
  else if (barre1.y + barre1.hauteur >= 700){
    barre1.y = 700 - barre1.hauteur;
  }
  
  if (barre2.y <= 0) {
    barre2.y = 0;
  } 
  else if (barre2.y + barre2.hauteur >= 700) {
    barre2.y = 700 - barre2.hauteur;
  }
  
  if (barre3.x <= 0){
    barre3.x = 0;
  }
  else if (barre3.x + barre3.largeur >= 1000){
    barre3.x = 1000 - barre3.largeur;
  }
  
  if (barre4.x <= 0){
    barre4.x = 0;
  }
  else if (barre4.x + barre4.largeur >= 1000){
    barre4.x = 1000 - barre4.largeur;
  }
 
}
 
//si le joueur perd toutes ses vies, son avatar sera mis hord du terreain:
  public void gameOver (){
  // Eliminated bars are moved along the axis that collisionsBords does not clamp, so they stay out
  // of the field and their tests in collisionsBarres can no longer fire. This runs after
  // viePerdue, so a bar leaves in the same frame its last life is lost.
  if (viesJ1 <= 0) {
    barre1.x = -1000;
  }
  if (viesJ2 <= 0) {
    barre2.x = 2000;
  }
  if (viesJ3 <= 0){
    barre3.y = -1000;
  }
  if (viesJ4 <= 0){
    barre4.y = 1700;
  }
}
//ecran de victoire, le jeu est mis en pause:
public void ecranVictoire(){
// Lives never go below 0, so a sum of zero means the other three are all out. noLoop stops draw
// after this frame, which leaves this screen up. mode 11 routes the next click to the replay or
// menu buttons. The text uses the size 50 set earlier in draw.
if(viesJ1 != 0 && viesJ2 + viesJ3 + viesJ4 == 0){
noLoop();
cursor(CROSS);
background(0);
fill(0,0,255);
text("victoire de J1", 350,50);
fill(255);
rect(50,350,250,100);
rect(700,350,250,100);
fill(0);
text("rejouer",120,400);
text("menu",750,400);
mode=11;
}
else if(viesJ2 != 0 && viesJ1 + viesJ3 + viesJ4== 0){
noLoop();
cursor(CROSS);
background(0);
fill(255,0,0);
text("victoire de J2", 350,50);
fill(255);
rect(50,350,250,100);
rect(700,350,250,100);
fill(0);
text("rejouer",120,400);
text("menu",750,400);
mode = 11;
}
else if(viesJ3 != 0 && viesJ1 + viesJ2 + viesJ4 == 0){
noLoop();
cursor(CROSS);
background(0);
fill(0,255,0);
text("victoire de J3", 350,50);
fill(255);
rect(50,350,250,100);
rect(700,350,250,100);
fill(0);
text("rejouer",120,400); 
text("menu",750,400);
mode = 11;
}
else if(viesJ4 != 0 && viesJ1 + viesJ2 + viesJ3 == 0){
noLoop();
cursor(CROSS);
background(0);
fill(255,255,0);
text("victoire de J4", 350,50);
fill(255);
rect(50,350,250,100);
rect(700,350,250,100);
fill(0);
text("rejouer",120,400);
text("menu",750,400);   
  mode = 11;
  }
}
  
//Fonction servant a se deplacer a l'ecran:
public void controles1() {
  
	// Movement happens in this method, once per key event (press and key repeat), not once per
	// frame, so a held key moves the bar 15 px per repeat. Only the chosen player's keys set
	// flags. A confused player gets the two keys swapped, and a frozen one gets no new flags.
	if(keyCode==CONTROL&& !fastForward){
	fastForward=true;
	}

//lancement de la boule:
  if (keyCode==32 && lancement == false) {
    // The launch key does nothing more until lancement is cleared by a lost life or a reset.
    balle1.direction();
    lancement = true;
  } //fin if

  //touches du joueur humain (inversees s'il est confus):

  //joueur1
  if (joueur==1 && !barre1.gel && barre1.confus == false){
  if (keyCode == UP) {
    J1Haut = true;
  } //end if
  if (keyCode == DOWN)  {
    J1Bas  = true;
  } // end if
  }
	if (joueur==1 && !barre1.gel && barre1.confus == true){
	  if (keyCode == DOWN) {
    J1Haut = true;
  } // end if
  
  if (keyCode == UP){
    J1Bas  = true;
  } // end if
    
    }
  //joueur2
  if (joueur==2 && !barre2.gel && barre2.confus == false) {
    if ((key == 'p' )||(key == 'P' ) ) {
     	J2Haut = true;
    } // end if
    if ((key == 'm' )||(key == 'M' ) ) {
      J2Bas  = true;
    } //end if
    }
    if (joueur==2 && !barre2.gel && barre2.confus == true){
    if ((key == 'm' )||(key == 'M' ) ) {
      J2Haut  = true;
    } //end if
    if ((key == 'p' )||(key == 'P' ) ) {
     	J2Bas = true;
    } // end if
   }
  //joueur3
  if (joueur==3 && !barre3.gel && barre3.confus == false) {

    if (key == 'a' || key == 'A') {
      J3Gauche = true;
    } 

    if ((key == 'z' || key == 'Z')) {
      J3Droite = true;
    } 
   }
    if (joueur==3 && !barre3.gel && barre3.confus == true) {
    if ((key == 'z' || key == 'Z')) {
      J3Gauche= true;
    } 
    if (key == 'a' || key == 'A') {
    J3Droite = true;
    } 
    }
  
  //joueur4
  if (joueur==4 && !barre4.gel && barre4.confus == false) {
  if (key == 'c' || key == 'C') {
    J4Gauche = true;
  } 

  if ((key == 'v' || key == 'V')) {
    J4Droite = true;
  } 
}

  if (joueur==4  && !barre4.gel && barre4.confus ==  true){

  if ((key == 'v' || key == 'V')) {
    J4Gauche = true;
  } 
  if (key == 'c' || key == 'C') {
    J4Droite = true;
  } 
}

  if (J1Haut) {
    barre1.y = barre1.y - 15;
  } //end if
  if (J1Bas)  {
    barre1.y = barre1.y + 15;
  } // end if
  //deplacement joueur 2:
  if (J2Haut) {
    barre2.y = barre2.y - 15;
  } // end if
  if (J2Bas)  {
    barre2.y = barre2.y + 15;
  } // end if
  //deplacement joueur 3:
  if (J3Gauche) {
    barre3.x = barre3.x - 15;
  } // end if
  if (J3Droite)  {
    barre3.x = barre3.x + 15;
  } // end if
  //deplacement joueur 4:
  if (J4Gauche) {
    barre4.x = barre4.x - 15;
  } // end if
  if (J4Droite)  {
    barre4.x = barre4.x + 15;
  } // end if
}

//Les joueurs ne se deplacent tant qu'ils ne relachent pas les touches du clavier:
public void controles2() {
	
	// Flags are cleared for every player whatever joueur is. A confused player's keys set the
	// swapped flags, so either key of a player clears both of its flags: releasing a key always
	// stops that movement.
	if(keyCode== CONTROL){fastForward=false;
	}
  if (keyCode==UP || keyCode==DOWN) {
    J1Haut = false;
    J1Bas  = false;
  } // end if
  if ((key == 'p' )||(key == 'P' )||(key == 'm' )||(key == 'M' ) ) {
    J2Haut = false;
    J2Bas  = false;
  } // end if
  if (key == 'a' || key == 'A' || key == 'z' || key == 'Z') {
    J3Gauche = false;
    J3Droite = false;
  } 
  //joueur 4:
    if (key == 'c' || key == 'C' || key == 'v' || key == 'V') {
    J4Gauche = false;
    J4Droite = false;
  } 
}

//chronometre de jeu qui augmente la vitesse de la balle par paliers
public void chrono(){

	// chrono counts frames since launch and is held at 0 while the ball is still, so each round
	// starts from 0. 900 frames is 15 s at 60 fps.
	if(balle1.vitesseX == 0 && balle1.vitesseY == 0){
  	chrono = 0;
  	}
  fill(255);
  chrono++;
  if(chrono >= 900 && chrono < 1800 ){
    vitesse2=true;
    if(vitesse2){
      	balle1.speed= 12;
      	}
  }
  
  else if(chrono >= 1800 && chrono < 3600){
    vitesse2=false;
    vitesse3=true;
  }
  
  else if(chrono >= 3600){
    vitesse3=false;
    vitesse4=true;
  }
  
  if(vitesse3){
    balle1.speed= 17;
  }
  
  else if(vitesse4){
    balle1.speed= 22;
  }
  // la balle en mouvement garde sa direction et prend la vitesse du palier:
  float norme = dist(0,0,balle1.vitesseX,balle1.vitesseY);
  if(norme > 0){
    balle1.vitesseX = balle1.vitesseX / norme * balle1.speed;
    balle1.vitesseY = balle1.vitesseY / norme * balle1.speed;
  }

// Integer division shows seconds at 60 fps, e.g. 125 frames show 2. In fast-forward this runs
// twice as fast as real time.
text(chrono/60,100,100);
}
/**
 * Brings the game back to a fresh start. chrono is not touched here, because chrono() sets it to 0
 * itself while the ball is still.
 */
public void reset(){
//reinitialisation des vies des joueurs:
viesJ1 = 3;
viesJ2 = 3;
viesJ3 = 3;
viesJ4 = 3;

//tailles d'origines des barres de pong:
parametresBarres();

//valeurs et couleurs de la balle:
balle1.x = 500;
balle1.y = 350;
balle1.vitesseX = 0;
balle1.vitesseY = 0;
balle1.couleur= color(0);
balle1.speed= 7;

//jeu lance au desir du joueur:
lancement = false;

//reinitialisation vitesse balle:
//vitesse NORMALE par defaut EN PLUS!!!
vitesse2= false;
vitesse3= false;
vitesse4= false;

actif = false;
duree = 900;

barre1.vitesse=5;
barre2.vitesse=5;
barre3.vitesse=5;
barre4.vitesse=5;

//reinitialisation valeur pouvoir de ZAWARUDO:
freeze = 120;

//reinitialisation valeur pouvoir de confusion:
barre1.confus = false;
barre2.confus = false;
barre3.confus = false;
barre4.confus = false;

//reinitialisation de ZAWARUDO:
barre1.gel = false;
barre2.gel = false;
barre3.gel = false;
barre4.gel = false;
}
//test qui visualise juste si un joueur est humain en concatenant la valeur boolean humain de celui correspondant (va permettre d'initialiser les touches controler au debut)
public void humain(){
// controles reads these flags to decide which bars the computer steers. This runs each frame after
// controles, so on the very first frame of the first game all four bars are still non-human.
if(joueur==1){
barre1.humain = true;
barre2.humain = false;
barre3.humain =  false;
barre4.humain = false ;
}
if(joueur==2){
barre1.humain = false;
barre2.humain = true;
barre3.humain =  false;
barre4.humain = false ;
}
if(joueur==3){
barre1.humain = false;
barre2.humain = false;
barre3.humain =  true;
barre4.humain = false ;
}
if(joueur==4){
barre1.humain = false;
barre2.humain = false;
barre3.humain =  false;
barre4.humain = true ;
}

}

//rend transparentes les barres adverses du joueur de la couleur de la balle:
public void invisible(){
// duree is 900 here, set just before the call in bonusMalus. The faded colours use alpha 75.
if(balle1.couleur == color(0,0,255) && duree>0 ){
  barre2.couleur = color(255,0,0,75);
  barre3.couleur = color(0,255,0,75);
  barre4.couleur = color(255,255,0,75);
  }
if(balle1.couleur == color(255,0,0) && duree>0 ){
  barre1.couleur = color(0,0,255,75);
  barre3.couleur = color(0,255,0,75);
  barre4.couleur = color(255,255,0,75);
  }
if(balle1.couleur == color(0,255,0) && duree>0 ){
  barre1.couleur = color(0,0,255,75);
  barre2.couleur = color(255,0,0,75);
  barre4.couleur = color(255,255,0,75);
  }
if(balle1.couleur == color(255,255,0) && duree>0 ){
  barre1.couleur = color(0,0,255,75);
  barre2.couleur = color(255,0,0,75);
  barre3.couleur = color(0,255,0,75);
  }
  if(duree<= 0){
  actif=false;
  }
}

//reduction de la taille de la barre de pong:
public void reduction() {

// Same axis rule as agrandissement, 30 px at a time. Sizes go back to 100 only when a life is lost
// or on reset.
if(balle1.couleur == color(0,0,255)){
barre1.hauteur= barre1.hauteur - 30;
}

if(balle1.couleur == color(255,0,0)){
barre2.hauteur = barre2.hauteur - 30;
}

if(balle1.couleur == color(0,255,0)){
barre3.largeur = barre3.largeur - 30;
}

if(balle1.couleur == color(255,255,0)){
barre4.largeur = barre4.largeur - 30;
}
}

//perte d'une vie (ou plus):
public void viePerdue() {

//si joueur 1 perd une vie:

if(viesJ1 != 0){
  // The viesJ1 != 0 guard keeps lives from going below 0. A life counts when the ball is past
  // x = -10 and not past the top or bottom limit (y -10 and 710), which count for players 3 and 4,
  // corners included, so every ball that leaves ends the round. The round then restarts: the ball is
  // centred and still, speed returns to 7, and all bar sizes, colours and power-ups are cleared.
  if (balle1.x - balle1.d/2 < -10 && balle1.y - balle1.d/2 >= -10 && balle1.y + balle1.d/2 <= 710) {
    viesJ1--; 
    balle1.x = 500;
    balle1.y = 350; 
    balle1.vitesseX = 0; 
    balle1.vitesseY = 0; 
    balle1.couleur= color(0);
    balle1.speed= 7;
    lancement = false;
    victoire.trigger();
    vitesse2= false;
    vitesse3= false;
    vitesse4= false;
    barre1.hauteur=100;
    barre1.couleur= color(0,0,255);
    barre2.hauteur=100;
    barre2.couleur= color(255,0,0);
    barre3.largeur=100;
    barre3.couleur= color(0,255,0);
    barre4.largeur=100;
    barre4.couleur= color(255,255,0);
    actif = false;
    duree = 900;
    barre1.vitesse = 5;
    barre2.vitesse = 5;
    barre3.vitesse = 5;
    barre4.vitesse = 5;
    freeze = 120;
    barre1.confus = false;
    barre2.confus = false;
    barre3.confus = false;
    barre4.confus = false;
    barre1.gel = false;
    barre2.gel = false;
    barre3.gel = false;
    barre4.gel = false;
  } //end if
}
//si joueur 2 perd une vie:
if(viesJ2 != 0){
  if (balle1.x + balle1.d/2 > 1010 && balle1.y - balle1.d/2 >= -10 && balle1.y + balle1.d/2 <= 710) {
    viesJ2--;
    balle1.x = 500;
    balle1.y = 350;
    balle1.vitesseX = 0;
    balle1.vitesseY = 0; 
    balle1.couleur= color(0);
    balle1.speed= 7;
    lancement = false;
    victoire.trigger();
    vitesse2= false;
    vitesse3= false;
    vitesse4= false;
    barre1.hauteur=100;
    barre1.couleur= color(0,0,255);
    barre2.hauteur=100;
    barre2.couleur= color(255,0,0);
    barre3.largeur=100;
    barre3.couleur= color(0,255,0);
    barre4.largeur=100;
    barre4.couleur= color(255,255,0);
    actif = false;
    duree = 900;
    barre1.vitesse = 5;
    barre2.vitesse = 5;
    barre3.vitesse = 5;
    barre4.vitesse = 5;
    freeze = 120;
    barre1.confus = false;
    barre2.confus = false;
    barre3.confus = false;
    barre4.confus = false;
    barre1.gel  = false;
    barre2.gel  = false;
    barre3.gel  = false;
    barre4.gel  = false;
  } // end if
}
//si joueur 3 perd une viy:
  if(viesJ3 != 0){
  if (balle1.y - balle1.d/2 < -10) {
    viesJ3--; 
    balle1.x = 500;
    balle1.y = 350; 
    balle1.vitesseX = 0; 
    balle1.vitesseY = 0; 
    balle1.couleur= color(0);
    balle1.speed= 7;
    lancement = false;
    victoire.trigger();
    vitesse2= false;
    vitesse3= false;
    vitesse4= false;
    barre1.hauteur=100;
    barre1.couleur= color(0,0,255);
    barre2.hauteur=100;
    barre2.couleur= color(255,0,0);
    barre3.largeur=100;
    barre3.couleur= color(0,255,0);
    barre4.largeur=100;
    barre4.couleur= color(255,255,0);
    actif = false;
    duree = 900;
    barre1.vitesse = 5;
    barre2.vitesse = 5;
    barre3.vitesse = 5;
    barre4.vitesse = 5;
    freeze = 120;
    barre1.confus = false;
    barre2.confus = false;
    barre3.confus = false;
    barre4.confus = false;
    barre1.gel  = false;
    barre2.gel  = false;
    barre3.gel  = false;
    barre4.gel  = false;
  } // end if
   }
//si joueur 4 perd une vie:
  if(viesJ4 != 0){
  if (balle1.y + balle1.d/2 > 710) {
    viesJ4--; 
    balle1.x = 500;
    balle1.y = 350; 
    balle1.vitesseX = 0; 
    balle1.vitesseY = 0; 
    balle1.couleur= color(0);
    balle1.speed= 7;
    lancement = false;
    victoire.trigger();
    vitesse2= false;
    vitesse3= false;
    vitesse4= false;
    barre1.hauteur=100;
    barre1.couleur= color(0,0,255);
    barre2.hauteur=100;
    barre2.couleur= color(255,0,0);
    barre3.largeur=100;
    barre3.couleur= color(0,255,0);
    barre4.largeur=100;
    barre4.couleur= color(255,255,0);
    actif = false;
    duree = 900;
    barre1.vitesse = 5;
    barre2.vitesse = 5;
    barre3.vitesse = 5;
    barre4.vitesse = 5;
    freeze = 120;
    barre1.confus = false;
    barre2.confus = false;
    barre3.confus = false;
    barre4.confus = false;
    barre1.gel  = false;
    barre2.gel  = false;
    barre3.gel  = false;
    barre4.gel  = false;
  } // end if
  }
}


/**
 * Starts the sketch by class name and passes any command-line arguments after it.
 */
static public void main(String[] passedArgs) {
	String[] appletArgs = new String[] { "super_pong_bros" };
	if (passedArgs != null) {
		PApplet.main(concat(appletArgs, passedArgs));
	} else {
		PApplet.main(appletArgs);
	}
}
}
