/*
 * Draws a menu screen on a Canvas: a scaled title picture, a panel of operation buttons (plus,
 * minus, multiply, divide and a random "play" choice), a start button and a paged help overlay.
 * onSizeChanged scales the bitmaps and computes positions from the screen size and orientation.
 * onDraw repaints everything from the boolean flag fields, and onTouchEvent flips those flags when
 * a finger goes down. When the finger lifts after pressing start, it writes the chosen operation
 * and state flags to the shared application context and starts GameActivity. The hit-testing
 * panels are rebuilt on every draw, so touch handling relies on at least one draw having already
 * happened.
 */
package com.brilero.mathtutor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.norrovio.framework.globalcontext.CApplicationContext;
import com.brilero.mathtutor.usercomponents.CUserPanel;

import java.util.Random;

/**
 * One View both paints the menu and handles its touches, and the draw code and touch code share
 * state only through the fields below.
 */
public class TitleView extends View{
	// application context
	private Context myContext;
	
	// boolean attributes
	private boolean playButtonPressed;
	/**
	 * Shows or hides the help overlay; touch down also checks it before handling the help page
	 * arrows.
	 */
	private boolean helpButtonPressed = false;
	/**
	 * Starts true to match the enableOperations(1) call in onSizeChanged, so plus shows as
	 * selected from the first frame.
	 */
	private boolean plusButtonPressed = true;
	private boolean minusButtonPressed = false;
	private boolean multiButtonPressed = false;
	private boolean divButtonPressed = false;
	/**
	 * Set on touch down inside the start button's area and cleared on touch up, where it is the
	 * trigger for launching the game.
	 */
	private boolean allButtonPressed = false;
	
	// integers attributes
	private int helpButtonCount = 1;
	/**
	 * Origin and size of the operations panel, filled in by setTitleElementsCoordonates and read
	 * by drawTitleElements.
	 */
	private int m_iposX = 0;
	private int m_iposY = 0;		
	private int m_iWidth = 0;
	private int m_iHeight = 0;	
	/**
	 * Operation code saved to the context when the game starts: 1 plus, 2 minus, 3 multiply, 4
	 * divide, as set by the touch branches.
	 */
	private int rndOperation = 1;
	/**
	 * Reset to false on every touch down and set true only by the random play branch; it ends up
	 * in setOperationsStatus.
	 */
	private boolean allOperations = false;
	/**
	 * 1 to 4 for a single operation, 5 for the random play choice; touch up branches on it.
	 */
	private int currentOperation = 1;
	/**
	 * Colour of the first help text line, the bracketed heading.
	 */
	private int iHitColor = Color.rgb(6, 114, 10);
	private Random rand = new Random();
	/**
	 * Top-left corner shared by the title picture and the help overlay, so the overlay covers the
	 * picture exactly.
	 */
	private int m_TitleGrX = 0;
	private int m_TitleGrY = 0;	
	/**
	 * Positions of the help page arrows, passed to panHelpPanel when drawing them.
	 */
	private int m_btnNextX = 0;
	private int m_btnNextY = 0;	
	private int m_btnPrevX = 0;
	private int m_btnPrevY = 0;	
	
	// bitmaps attributes
	private Bitmap titleGraphic;
	/**
	 * Decoded at resource size in the constructor, then each is replaced with a scaled copy in
	 * setTitleElementsSize.
	 */
	private Bitmap playButtonUp;
	private Bitmap playButtonDown;
	private Bitmap startButtonUp;
	private Bitmap startButtonDown;	
	private Bitmap helpButton;
	private Bitmap helpButtonBold;
	/**
	 * Page 1 is decoded and scaled up front. The current page beyond it is held in
	 * helpPannelBmpPgN, which stays null until the first arrow tap loads one.
	 */
	private Bitmap helpPannelBmpPg1;
	private Bitmap helpPannelBmpPgN;
	private Bitmap bmpNext;
	private Bitmap bmpPrev;	
	private Bitmap btnOperPlus;
	private Bitmap btnOperPlusBold;
	private Bitmap btnOperMinus;
	private Bitmap btnOperMinusBold;
	private Bitmap btnOperMulti;
	private Bitmap btnOperMultiBold;
	private Bitmap btnOperDiv;
	private Bitmap btnOperDivBold;
	private Bitmap helpBrileroBmp;
	private Bitmap helpGameMech;
	
	/**
	 * Both panels are created anew in drawTitleElements; onTouchEvent asks them which drawn
	 * element a point falls on.
	 */
	private CUserPanel panButtonsPanel; // panel 
	private CUserPanel panHelpPanel;	// help
	
	/**
	 * Canvas of the current onDraw pass, kept so the drawing helpers can reach it; it is only
	 * meaningful during that pass.
	 */
	private Canvas glCanvas;
	
	// scales elements to these values
	private int iTitleGrfW; // title graphics bitmap width
	private int iTitleGrfH; // title graphics bitmap height
	/**
	 * Size of the title picture, also used for the help overlay, the help page bitmaps and the
	 * arrow positions.
	 */
	private int scaledCardW;
	private int scaledCardH;
	// current screen size
	private int screenW;
	/**
	 * Last size from onSizeChanged; every layout number below is derived from these two values.
	 */
	private int screenH;

	// contructor
	public TitleView(Context context) {
		super(context);
	
		// Kept to build the Intent and call startActivity when the start button is released.
		myContext = context;
		
		// init all game graphics
		titleGraphic = BitmapFactory.decodeResource(getResources(), R.drawable.colors_cube_xor);
		// No scaling here because the screen size is not known yet; onSizeChanged does it.
		playButtonUp = BitmapFactory.decodeResource(getResources(), R.drawable.play_button_up);		
		playButtonDown = BitmapFactory.decodeResource(getResources(), R.drawable.play_button_down);
		startButtonUp = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_all);
		startButtonDown = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_all_b);
		helpButton = BitmapFactory.decodeResource(getResources(), R.drawable.btn_help);
		helpButtonBold = BitmapFactory.decodeResource(getResources(), R.drawable.btn_help_b);
		helpPannelBmpPg1 = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg1);
		bmpNext = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right);
		bmpPrev = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left);
		btnOperPlus = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_plus);
		btnOperPlusBold = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_plus_b);
		btnOperMinus = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_minus);
		btnOperMinusBold = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_minus_b);
		btnOperMulti = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_multip);
		btnOperMultiBold = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_multip_b);
		btnOperDiv = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_div);
		btnOperDivBold = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oper_div_b);	
		helpBrileroBmp = BitmapFactory.decodeResource(getResources(), R.drawable.brilero);
		helpGameMech = BitmapFactory.decodeResource(getResources(), R.drawable.help_mech);
	}
	
	// called when the view size changes
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);

		// Must be stored before the sizing and positioning helpers run, since both read screenW
		// and screenH. Sizes come before coordinates because the coordinates read scaledCardW/H
		// and the arrow bitmap sizes. Every size change rescales the already scaled bitmaps and
		// resets the selection to plus.
		screenW = w;
		screenH = h;
		
		// set all game elements size
		setTitleElementsSize();

		// set all game elements coordonates
		setTitleElementsCoordonates();
		
		// enable plus operation at start
		enableOperations(1);
	}
	
	// draws the title screen
	@Override
	protected void onDraw(Canvas canvas) {
		// Fills the whole view first, so no earlier frame shows through under the elements drawn
		// next.
		canvas.drawColor(Color.rgb(228, 220, 207));		
		
		// The helpers draw through this field rather than a parameter, so it has to be set before
		// drawTitleElements is called.
		glCanvas = canvas;
		
		// draw game elements
		drawTitleElements();
	}
	
	// deactivate all operation buttons, activate button op at position (case)
	private void enableOperations(int Op){
		// All five flags are cleared first, so after the switch at most one is set. Any code
		// outside 1 to 5 leaves them all cleared. The help and start flags are untouched.
		plusButtonPressed = false;
		minusButtonPressed = false;
		multiButtonPressed = false;
		divButtonPressed = false;			
		playButtonPressed = false;	

		// For example, enableOperations(3) leaves only multiButtonPressed true, which makes
		// drawTitleElements show the bold multiply bitmap.
		switch(Op){
			case 1:
				plusButtonPressed = true;
				break;
			case 2:
				minusButtonPressed = true;
				break;
			case 3:
				multiButtonPressed = true;
				break;
			case 4:
				divButtonPressed = true;
				break;
			case 5:
				playButtonPressed = true;
				break;
			default:
				break;
		}	
	}

	// screen touch events
	@Override
	public boolean onTouchEvent(MotionEvent event){
		//Whenever touch events occur, check if it is on the button
		//If we touch the button then change the color of button
		int action = event.getAction();
		
		// Touch coordinates are truncated to whole pixels for the panel hit tests.
		int eventX = (int) event.getX();
		int eventY = (int) event.getY();
		
		// getAction() also carries pointer bits, so only a single finger's plain down and up
		// match; other events fall through to default and just trigger a redraw.
		switch(action){
		
			case MotionEvent.ACTION_DOWN:
				// Cleared on each press, so a later single-operation choice is not treated as
				// random play.
				allOperations = false;
				
				// START select
				if(panButtonsPanel.isAll(eventX, eventY)){
					// This test stands on its own and is not part of the else-if chain below, so a
					// press is recorded here and acted on at ACTION_UP.
					allButtonPressed = true; 
				}		
				
				// Play select
				if(panButtonsPanel.isStart(eventX, eventY)){
					
					// play
					if(playButtonPressed == false){
						// Whatever this toggle gives, enableOperations(5) below sets
						// playButtonPressed to true again.
						playButtonPressed = true;
					} else {
						playButtonPressed = false;
					}
					// play operations - randomly
					do{
						// nextInt(5) returns 0 to 4 and 0 is drawn again, so the result is 1 to 4
						// with equal odds. For example, a 3 picks multiply.
						rndOperation = rand.nextInt(5);
					} while(rndOperation == 0);
					
					// This marks the random play mode, which touch up passes on through
					// setOperationsStatus.
					allOperations = true;
					// all operations (random)
					currentOperation = 5;
					enableOperations(currentOperation);
				}
				// Plus select
				else if(panButtonsPanel.isPlus(eventX, eventY)){
					// As with play, enableOperations below sets this flag true regardless of the
					// toggle.
					if(plusButtonPressed == false){
						plusButtonPressed = true;
					} else plusButtonPressed = false;
					
					// Picking a single operation fixes the saved code to that operation instead of
					// a random one.
					rndOperation = 1;
					// plus operation
					currentOperation = 1;
					enableOperations(currentOperation);
				}
				// Minus select
				else if(panButtonsPanel.isMinus(eventX, eventY)){
					if(minusButtonPressed == false){
						minusButtonPressed = true;
					} else minusButtonPressed = false;
					
					rndOperation = 2;
					// minus operation
					currentOperation = 2; 
					enableOperations(currentOperation);
				}
				// Multi select
				else if(panButtonsPanel.isMulti(eventX, eventY)){
					if(multiButtonPressed == false){
						multiButtonPressed = true;						
					} else multiButtonPressed = false;

					rndOperation = 3;
					// multi operation
					currentOperation = 3;
					enableOperations(currentOperation);
				}
				// Div select
				else if(panButtonsPanel.isDiv(eventX, eventY)){
					if(divButtonPressed == false){
						divButtonPressed = true;
					} else divButtonPressed = false;
					
					rndOperation = 4;
					// division operation
					currentOperation = 4;
					enableOperations(currentOperation);
				}
				// Help select
				else if(panButtonsPanel.isHelp(eventX, eventY)){
					// Reached only when the touch missed play and all four operation buttons,
					// because it closes the else-if chain.
					if(helpButtonPressed == false){
						helpButtonPressed = true;
					} else helpButtonPressed = false;
				}
				
				// help panel select
				if(helpButtonPressed && (panHelpPanel.m_bHelpBtnNext != null) && (panHelpPanel.m_bHelpBtnPrev != null) ){
					// Keeps the page number between 1 and 7. For example, next on page 7 stays 7,
					// and prev on page 1 stays 1.
					if(panHelpPanel.isNext(eventX, eventY) && ( helpButtonCount < 7 ) )helpButtonCount++;
					else if(panHelpPanel.isPrev(eventX, eventY) && ( helpButtonCount > 1 ))helpButtonCount--;
				
					// The page bitmap is reloaded on any arrow hit, even when the counter did not
					// move at a limit.
					if(panHelpPanel.isNext(eventX, eventY) || panHelpPanel.isPrev(eventX, eventY)){
						// Frees the previous page's pixels before the field is reassigned;
						// initCurrentHelpBitmap replaces it at once, so the recycled bitmap is
						// never drawn.
						if(helpPannelBmpPgN != null) helpPannelBmpPgN.recycle();
						initCurrentHelpBitmap(helpButtonCount);
					}
				}
				// A press only changes flags; the game starts on release.
				break;		
				
			// Acts only if the finger went down on the start button; any other release just
			// redraws.
			case MotionEvent.ACTION_UP:
				
				// touch up
				if( allButtonPressed == true ) {
					
					// Cleared first, so only the first release after a press can start the game.
					allButtonPressed = false;
					
					// no operation pressed
					if(currentOperation == -1) break;
					
					// check for same operation
					int previousOperation = ((CApplicationContext)CApplicationContext.getContext()).getOperation();
					boolean previousOperationState = ((CApplicationContext)CApplicationContext.getContext()).getOperationsStatus(); 				
				
					// Cases 1 to 4 apply the same rule to their own operation. Case 5 carries
					// state over from the previous run.
					switch(currentOperation){
						// setState is true only when the last start used the same operation
						// outside random play. For example, a stored 1 with status false gives
						// true; a stored 2 gives false. setOperationsStatus stores whether this
						// start is random play.
						case 1:
							
							// previous operation was: plus, and free operation (not Play)
							((CApplicationContext)CApplicationContext.getContext()).setState(
									(previousOperation == currentOperation) &&
									(previousOperationState == false) ? true : false);
							((CApplicationContext)CApplicationContext.getContext()).setOperationsStatus(
									(allOperations == false) ? false : true);
																					
							break;
							
						// Same rule as plus, matched against code 2.
						case 2:
							
							// previous operation was: minus, and free operation (not Play)
							((CApplicationContext)CApplicationContext.getContext()).setState(
									(previousOperation == currentOperation) &&
									(previousOperationState == false) ? true : false);
							((CApplicationContext)CApplicationContext.getContext()).setOperationsStatus(
									(allOperations == false) ? false : true);
						
							break;
						// Same rule, matched against code 3.
						case 3:
							
							// previous operation was: multi, and free operation (not Play)
							((CApplicationContext)CApplicationContext.getContext()).setState(
									(previousOperation == currentOperation) &&
									(previousOperationState == false) ? true : false);
							((CApplicationContext)CApplicationContext.getContext()).setOperationsStatus(
									(allOperations == false) ? false : true);
						
							break;
						// Same rule, matched against code 4.
						case 4:
							
							// previous operation was: division, and free operation (not Play)
							((CApplicationContext)CApplicationContext.getContext()).setState(
									(previousOperation == currentOperation) &&
									(previousOperationState == false) ? true : false);
							((CApplicationContext)CApplicationContext.getContext()).setOperationsStatus(
									(allOperations == false) ? false : true);
							
							break;
						// If the context already holds an operation (anything but -1), it replaces
						// the random one drawn on touch down. So the random pick only counts when
						// nothing was stored.
						case 5:
							
							// keep the previous operation if there was one
							if(((CApplicationContext)CApplicationContext.getContext()).getOperation() != -1)
								rndOperation = ((CApplicationContext)CApplicationContext.getContext()).getOperation();								

							// The state is taken from the stored operations status instead of
							// comparing operations.
							boolean state = ((CApplicationContext)CApplicationContext.getContext()).getOperationsStatus();								
							((CApplicationContext)CApplicationContext.getContext()).setState(state);
							
							// Set again here, so the status written next is always true for play.
							allOperations = true;
							((CApplicationContext)CApplicationContext.getContext()).setOperationsStatus(
									(allOperations == false) ? false : true);
							break;
							
						default:
							break;
					}
					
					// save new operation
					((CApplicationContext)CApplicationContext.getContext()).setOperation(rndOperation);					
			
					// Started only after all the context fields are written, so they are already
					// set when the activity is launched.
					Intent intent = new Intent(myContext, GameActivity.class);
					myContext.startActivity(intent);

					// update elements
					invalidate();					
				}
				
				// A release that did not follow a start press changes nothing but the redraw
				// below.
				break;	
				
			default:
				break;
		}
		
		// update elements
		invalidate();		
		// Returning true claims the gesture; without it Android would not send the ACTION_UP that
		// follows ACTION_DOWN.
		return true;
	}
	
	// set all graphics elements size (menu)
	private void setTitleElementsSize(){
		// scale others when the current device mode is in landscape mode
		if(getDeviceOrientation() == 1){	
			// title graphics
			iTitleGrfW = (screenW/3)*2;
			// Landscape: the picture takes two thirds of the width minus two margins of
			// screenH/20. For example, at 1280x720 it is 852-72=780 wide and 720-72=648 high.
			// Buttons are 144 square, start is 288x144, help is 60, operations are 144x72, arrows
			// are 90.
			iTitleGrfW -= (screenH/20)*2;
			iTitleGrfH = (screenH);
			iTitleGrfH -= (screenH/20)*2;
			// cache
			scaledCardW = iTitleGrfW;
			scaledCardH = iTitleGrfH;
			// Scales whatever bitmap the field holds now, so a later size change scales the
			// previous scaled copy, not the original resource.
			titleGraphic = Bitmap.createScaledBitmap(titleGraphic, scaledCardW, scaledCardH, false);
			// play button
			int iButtonHeight = screenH/5;
			int iButtonWidth  = screenH/5;
			playButtonDown = Bitmap.createScaledBitmap(playButtonDown, iButtonWidth, iButtonHeight, false);
			playButtonUp = Bitmap.createScaledBitmap(playButtonUp, iButtonWidth, iButtonHeight, false);
			// play operation button
			startButtonDown = Bitmap.createScaledBitmap(startButtonDown, (iButtonWidth*2) , iButtonHeight, false);
			startButtonUp = Bitmap.createScaledBitmap(startButtonUp, (iButtonWidth*2) , iButtonHeight, false);
			// play help button
			helpButton = Bitmap.createScaledBitmap(helpButton, screenH/12, screenH/12, false);
			helpButtonBold = Bitmap.createScaledBitmap(helpButtonBold, screenH/12, screenH/12, false);
			// play operations buttons
			btnOperPlus = Bitmap.createScaledBitmap(btnOperPlus, iButtonWidth, iButtonHeight/2, false);
			btnOperPlusBold = Bitmap.createScaledBitmap(btnOperPlusBold, iButtonWidth, iButtonHeight/2, false);
			btnOperMinus = Bitmap.createScaledBitmap(btnOperMinus, iButtonWidth, iButtonHeight/2, false);
			btnOperMinusBold = Bitmap.createScaledBitmap(btnOperMinusBold, iButtonWidth, iButtonHeight/2, false);
			btnOperMulti = Bitmap.createScaledBitmap(btnOperMulti, iButtonWidth, iButtonHeight/2, false);
			btnOperMultiBold = Bitmap.createScaledBitmap(btnOperMultiBold, iButtonWidth, iButtonHeight/2, false);
			btnOperDiv = Bitmap.createScaledBitmap(btnOperDiv, iButtonWidth, iButtonHeight/2, false);
			btnOperDivBold = Bitmap.createScaledBitmap(btnOperDivBold, iButtonWidth, iButtonHeight/2, false);
			// help panel buttons
			bmpNext = Bitmap.createScaledBitmap(bmpNext, screenH/8, screenH/8, false);
			bmpPrev = Bitmap.createScaledBitmap(bmpPrev, screenH/8, screenH/8, false);
			helpBrileroBmp = Bitmap.createScaledBitmap(helpBrileroBmp, screenH/6, screenH/6, false);
			helpGameMech = Bitmap.createScaledBitmap(helpGameMech, scaledCardW/2, scaledCardH/2, false);
		} else {
			// title graphics
			iTitleGrfW = (screenW);
			// Portrait: the picture spans the width minus two margins of screenW/20 and two thirds
			// of the height. For example, at 720x1280 it is 648 wide and 852-72=780 high. Buttons
			// are 120 square, start is 360x120, help is 51, operations are 120x48, arrows are 90.
			iTitleGrfW -= (screenW/20)*2;
			iTitleGrfH = (screenH/3)*2;
			iTitleGrfH -= (screenW/20)*2;
			// cache
			scaledCardW = iTitleGrfW;
			scaledCardH = iTitleGrfH;
			titleGraphic = Bitmap.createScaledBitmap(titleGraphic, scaledCardW, scaledCardH, false);
			// play button
			int iButtonHeight = screenW/6;
			int iButtonWidth  = screenW/6;
			playButtonDown = Bitmap.createScaledBitmap(playButtonDown, iButtonWidth, iButtonHeight, false);
			playButtonUp = Bitmap.createScaledBitmap(playButtonUp, iButtonWidth, iButtonHeight, false);
			// play operation button
			startButtonDown = Bitmap.createScaledBitmap(startButtonDown, (iButtonWidth*3) , iButtonHeight, false);
			startButtonUp = Bitmap.createScaledBitmap(startButtonUp, (iButtonWidth*3) , iButtonHeight, false);
			// play help button
			helpButton = Bitmap.createScaledBitmap(helpButton, screenW/14, screenW/14, false);
			helpButtonBold = Bitmap.createScaledBitmap(helpButtonBold, screenW/14, screenW/14, false);								
			// play operations buttons
			btnOperPlus = Bitmap.createScaledBitmap(btnOperPlus, iButtonWidth, (iButtonHeight/5)*2, false);
			btnOperPlusBold = Bitmap.createScaledBitmap(btnOperPlusBold, iButtonWidth, (iButtonHeight/5)*2, false);
			btnOperMinus = Bitmap.createScaledBitmap(btnOperMinus, iButtonWidth, (iButtonHeight/5)*2, false);
			btnOperMinusBold = Bitmap.createScaledBitmap(btnOperMinusBold, iButtonWidth, (iButtonHeight/5)*2, false);
			btnOperMulti = Bitmap.createScaledBitmap(btnOperMulti, iButtonWidth, (iButtonWidth/5)*2, false);
			btnOperMultiBold = Bitmap.createScaledBitmap(btnOperMultiBold, iButtonWidth, (iButtonHeight/5)*2, false);
			btnOperDiv = Bitmap.createScaledBitmap(btnOperDiv, iButtonWidth, (iButtonWidth/5)*2, false);
			btnOperDivBold = Bitmap.createScaledBitmap(btnOperDivBold, iButtonWidth, (iButtonHeight/5)*2, false);
			// help panel buttons
			bmpNext = Bitmap.createScaledBitmap(bmpNext, screenW/8, screenW/8, false);
			bmpPrev = Bitmap.createScaledBitmap(bmpPrev, screenW/8, screenW/8, false);
			helpBrileroBmp = Bitmap.createScaledBitmap(helpBrileroBmp, screenW/6, screenW/6, false);
			helpGameMech = Bitmap.createScaledBitmap(helpGameMech, scaledCardW/2, scaledCardH/2, false);
		}
		
		// Page 1 gets the overlay size in both orientations, since it is drawn at the overlay
		// origin like the other pages.
		helpPannelBmpPg1 = Bitmap.createScaledBitmap(helpPannelBmpPg1, scaledCardW, scaledCardH, false);
	}
	
	// set all graphics elements coordonates (menu)
	private void setTitleElementsCoordonates(){
		// Landscape puts the buttons panel in the right third. At 1280x720 that is x=852, y=36,
		// 390 wide and 648 high. The arrows sit on the picture's bottom edge: prev at (0,558),
		// next at (690,558).
		if(getDeviceOrientation() == 1){			
			m_TitleGrX = screenH/20;
			m_TitleGrY = screenH/20;
			
			// help operations panel
			m_iposX = (screenW/3)*2;
			m_iposY = screenH/20;		
			m_iWidth = (screenW/3);
			m_iWidth -= m_iposY;
			m_iHeight = screenH;
			m_iHeight -= (m_iposY*2);
			
			// prev button
			m_btnPrevX = 0;
			m_btnPrevY = scaledCardH - bmpNext.getHeight();
			// next button
			m_btnNextX = scaledCardW - bmpPrev.getWidth();
			m_btnNextY = scaledCardH - bmpPrev.getHeight();			
		} else {
			// Portrait puts the panel in the lower third. At 720x1280 that is x=36, y=852, 648
			// wide and 390 high.
			m_TitleGrX = screenW/20;
			m_TitleGrY = screenW/20;
			
			// help operations panel
			m_iposY = (screenH/3)*2;			
			m_iposX = screenW/20;			
			m_iWidth = screenW;
			m_iWidth -= (m_iposX*2);
			m_iHeight = screenH/3;
			m_iHeight -= m_iposX;

			// prev button
			m_btnPrevX = 0;
			m_btnPrevY = scaledCardH - bmpNext.getHeight();
			// next button
			m_btnNextX = scaledCardW - bmpPrev.getWidth();
			m_btnNextY = scaledCardH - bmpPrev.getHeight();			
		}		
	}
	
	// draw all elements
	private void drawTitleElements(){
		/*** title graphics ***/
		glCanvas.drawBitmap(titleGraphic, m_TitleGrX, m_TitleGrY, null);
			
		/*** play panel ***/
		panButtonsPanel = new CUserPanel(myContext, glCanvas);
		// The panel is rebuilt each frame so its hit areas match the latest layout; touches are
		// tested against the panel from the last draw.
		int posX = m_iposX;
		int posY = m_iposY;
		int width = m_iWidth; 
		int height = m_iHeight; 
		panButtonsPanel.drawPanel(posX, posY, width, height,
				Color.WHITE, Color.rgb(128, 0, 0), 0);
		
		// Same dimension as font below, used here as the line step for the help text.
		int font_offset = getResources().getDimensionPixelOffset(R.dimen.font_size_help);
		
		// landscape mode
		if(getDeviceOrientation() == 1){
			// draw play button
			int firstElementPosition = ((width - btnOperPlusBold.getWidth()*2)/3);
			// Two buttons with three equal gaps: for a 390 wide panel and 144 wide buttons the gap
			// is (390-288)/3=34, so minus starts at 68+144=212 and leaves 34 on the right.
			int secondElementPosition = ((firstElementPosition*2) + btnOperPlusBold.getWidth());
			// With height 648 the margin is 16, so plus/minus sit at y=32 and play at 48+72=120.
			int marginPx = height/40;
			
			// plus / minus row
			int initialPlusMinusY = marginPx*2;
			// play button row
			int playButtonPosY = (marginPx*3) + btnOperPlusBold.getHeight();
			
			// Centres play horizontally: (390-144)/2=123.
			int xPos = ((width - playButtonDown.getWidth()))/2;
			
			// Play selected
			if(playButtonPressed == true) 
				panButtonsPanel.drawBitmap(playButtonDown, xPos, playButtonPosY);
			else 
				panButtonsPanel.drawBitmap(playButtonUp, xPos, playButtonPosY);
			
			// Play selected
			if(playButtonPressed == true) 
				panButtonsPanel.drawBitmap(playButtonDown, xPos, playButtonPosY);
			else 
				panButtonsPanel.drawBitmap(playButtonUp, xPos, playButtonPosY);
			// start / All operation
			xPos = ((width - startButtonDown.getWidth()))/2;
			// Start goes two thirds down the panel and is centred: y=216*2=432, x=(390-288)/2=51.
			int yPos = (height)/3;
			yPos = 2*yPos;
			
			if(allButtonPressed == true)
				panButtonsPanel.drawBitmapAll(startButtonDown, xPos, yPos);
			else panButtonsPanel.drawBitmapAll(startButtonUp, xPos, yPos);
			
			// Each button shows its bold bitmap while its flag is set, so the current selection
			// stays visible.
			if(plusButtonPressed == true)
				panButtonsPanel.drawBitmapPlus(btnOperPlusBold, firstElementPosition, initialPlusMinusY);
			else panButtonsPanel.drawBitmapPlus(btnOperPlus, firstElementPosition, initialPlusMinusY);
			
			if(minusButtonPressed == true) 				
				panButtonsPanel.drawBitmapMinus(btnOperMinusBold, secondElementPosition, initialPlusMinusY);
			else panButtonsPanel.drawBitmapMinus(btnOperMinus, secondElementPosition, initialPlusMinusY);	
			
			// multi / div row, below the play button
			int initialMultY = marginPx*4 + playButtonUp.getHeight() + btnOperMultiBold.getHeight();
			
			// The multiply/divide row goes below play: 64+144+72=280 for the landscape example.
			if(multiButtonPressed == true) 
				panButtonsPanel.drawBitmapMulti(btnOperMultiBold, firstElementPosition, initialMultY);
			else panButtonsPanel.drawBitmapMulti(btnOperMulti, firstElementPosition, initialMultY);	
			
			if(divButtonPressed == true) 				
				panButtonsPanel.drawBitmapDiv(btnOperDivBold, secondElementPosition, initialMultY);
			else panButtonsPanel.drawBitmapDiv(btnOperDiv, secondElementPosition, initialMultY);
				
			
		} else { // portrait mode
			// Portrait centres play in one row with plus and minus on either side. For width 648
			// and 120 wide buttons, play is at 264, minus at (264-120)/2+384=456 and plus at 72,
			// leaving 72 between every pair and at both edges.
			int firstElementPosition = ((width - playButtonDown.getWidth()))/2;
			int secondElementPosition = (firstElementPosition - btnOperPlus.getWidth())/2;
			secondElementPosition += firstElementPosition + playButtonDown.getWidth();
			int firstElementPositionSpacer = firstElementPosition - btnOperPlus.getWidth();
			firstElementPositionSpacer /= 2;
			
			// At height 390 the margin is 27: plus/minus/play go at y=27, and multiply/divide at
			// 120+27-48=99, so that row's bottom lines up with play's bottom at 147.
			int marginPx = height/14;
			// up position (initial)
			int initialMultY = (playButtonUp.getHeight()+marginPx*1)-btnOperPlus.getHeight();
			int initialPlusMinusY = marginPx;
			
			if(playButtonPressed == true) 
				panButtonsPanel.drawBitmap(playButtonDown, firstElementPosition, initialPlusMinusY);
			else panButtonsPanel.drawBitmap(playButtonUp, firstElementPosition, initialPlusMinusY);
			
			// start / All operation
			int xPos = ((width - startButtonDown.getWidth()))/2;
			// Start sits half way down and is centred: for 360 wide at width 648, x=144, y=195.
			int yPos = (height)/2;
			
			if(allButtonPressed == true)
				panButtonsPanel.drawBitmapAll(startButtonDown, xPos, yPos);
			else panButtonsPanel.drawBitmapAll(startButtonUp, xPos, yPos);
			
			if(plusButtonPressed == true) 
				panButtonsPanel.drawBitmapPlus(btnOperPlusBold, 
				firstElementPositionSpacer, initialPlusMinusY);
			else panButtonsPanel.drawBitmapPlus(btnOperPlus, 
				firstElementPositionSpacer, initialPlusMinusY);
						
			if(minusButtonPressed == true) 				
				panButtonsPanel.drawBitmapMinus(btnOperMinusBold, 
				secondElementPosition, initialPlusMinusY);
			else panButtonsPanel.drawBitmapMinus(btnOperMinus, 
				secondElementPosition, initialPlusMinusY);	
			
			if(multiButtonPressed == true) 
				panButtonsPanel.drawBitmapMulti(btnOperMultiBold, firstElementPositionSpacer, initialMultY);
			else panButtonsPanel.drawBitmapMulti(btnOperMulti, firstElementPositionSpacer, initialMultY);	
			
			if(divButtonPressed == true) 				
				panButtonsPanel.drawBitmapDiv(btnOperDivBold, secondElementPosition, initialMultY);
			else panButtonsPanel.drawBitmapDiv(btnOperDiv, secondElementPosition, initialMultY);
		}
			
		/*** help icon ***/
		if(helpButtonPressed == true)
			panButtonsPanel.drawBitmapHelp(helpButtonBold, width - helpButtonBold.getWidth(), height - helpButtonBold.getHeight());
		else panButtonsPanel.drawBitmapHelp(helpButton, width - helpButtonBold.getWidth(), height - helpButtonBold.getHeight());
		
		/*** help pannel ***/
		panHelpPanel = new CUserPanel(myContext, glCanvas);
		// Drawn last so it lies on top of the menu, at the title picture's origin and size.
		if(helpButtonPressed == true){			
			panHelpPanel.drawPanel(m_TitleGrX, m_TitleGrY, scaledCardW, scaledCardH,
					Color.rgb(228, 220, 207), Color.rgb(128, 0, 0), 0);
			
			// Each page fills only the lines it needs. The rest stay empty and are still drawn,
			// which keeps every line at a fixed vertical slot.
			String hintOneStr = "";
			String hintTwoStr = "";
			String hintThreeStr = "";
			String hintFourStr = "";
			String hintFiveStr = "";
			String hintSixStr = "";
			String hintSevenStr = "";
			String hintEightStr = "";
			
			// The dimension is converted to whole pixels for the text size.
			int font = getResources().getDimensionPixelOffset(R.dimen.font_size_help);				
			
			// help buttons
			panHelpPanel.drawBitmapHelpNext(bmpNext, m_btnNextX, m_btnNextY);
			panHelpPanel.drawBitmapHelpPrev(bmpPrev, m_btnPrevX, m_btnPrevY);
			
			// draw operations help screen
			switch(helpButtonCount){
				// Page 1 uses the scaled bitmap from setup. The other pages use helpPannelBmpPgN,
				// which the touch handler loads when an arrow is tapped.
				case 1:{	
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPg1, 0, 0);
					
					hintSixStr = "Have fun while learning math.";
				} break;
				case 2:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
					
					hintTwoStr = "First you need to select an operation,";
					hintThreeStr = "then tap START.";
				} break;
				case 3:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				} break;				
				case 4:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
										
					hintOneStr = "[ Additon and Multiplication ]";
					hintTwoStr = "You must select the numbers";
					hintThreeStr = "that give the correct result.";
				} break;
				case 5:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
					
					hintOneStr = "[ Substraction and Division ]";
					hintTwoStr = "You must select the correct result.";
				} break;
				case 6:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
					
					hintFourStr = "You can restart by selecting [N]";
				} break;				
				case 7:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
					
					hintFourStr = "This is the demo version of the game,";
					hintFiveStr = "the full version will be available soon.";
					hintSevenStr = "Please also check out the next games";
					hintEightStr = "from the same developer.";
				} break;
				case 8:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				} break;
				case 9:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				} break;			
				case 10:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				} break;
				case 11:{
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				} break;
				default: {
					// method + help pannel des
					panHelpPanel.drawBitmap(helpPannelBmpPg1, 0, 0);					
				} break;
			}
			
			// custom font for the help text
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/sciflysans.ttf");				
			
			// The heading goes at font*2 in the highlight colour and the other lines at
			// font_offset*4 to *15 in white. Both values come from the same dimension, so with 20
			// pixels the lines fall at 40, 80, 100 and so on.
			switch(helpButtonCount){
				case 1:					
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:{
					// Every line is centred on the page bitmap's width, so the text stays centred
					// in the overlay.
					panHelpPanel.drawText(hintOneStr, helpPannelBmpPg1.getWidth()/2, (font*2),
							Paint.Align.CENTER, iHitColor, font, typeface);
					
					panHelpPanel.drawText(hintTwoStr, helpPannelBmpPg1.getWidth()/2, (font_offset*4),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText(hintThreeStr, helpPannelBmpPg1.getWidth()/2, (font_offset*5),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText(hintFourStr, helpPannelBmpPg1.getWidth()/2, (font_offset*6),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText(hintFiveStr, helpPannelBmpPg1.getWidth()/2, (font_offset*7),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText(hintSixStr, helpPannelBmpPg1.getWidth()/2, (font_offset*8),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText("", helpPannelBmpPg1.getWidth()/2, (font_offset*9),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText(hintSevenStr, helpPannelBmpPg1.getWidth()/2, (font_offset*10),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText(hintEightStr, helpPannelBmpPg1.getWidth()/2, (font_offset*11),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText("", helpPannelBmpPg1.getWidth()/2, (font_offset*12),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText("", helpPannelBmpPg1.getWidth()/2, (font_offset*13),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText("", helpPannelBmpPg1.getWidth()/2, (font_offset*14),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
					
					panHelpPanel.drawText("", helpPannelBmpPg1.getWidth()/2, (font_offset*15),
							Paint.Align.CENTER, Color.WHITE, font, typeface);
				} break;				
				default:{}break;
			}
			
			// help page number
			panHelpPanel.drawText("["+helpButtonCount+"]" + " / " + "[7]",
					helpPannelBmpPg1.getWidth()/2, (scaledCardH-font_offset),
					Paint.Align.CENTER, Color.WHITE, font, typeface);			
		} 
	}
	
	/**
	 * Decodes the resource for the given page and scales it to the overlay size; codes 9, 10 and
	 * 11 all map to the same drawable.
	 */
	private void initCurrentHelpBitmap(int helpBtnCount){
		switch(helpBtnCount){
			case 1:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg1);
			} break;
			case 2:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg2);
			} break;
			case 3:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg3);
			} break;
			case 4:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg4);
			} break;
			case 5:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg5);
			} break;
			case 6:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg6);
			} break;
			case 7:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg7);
			} break;
			case 8:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg8);
			} break;
			case 9:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg9);
			} break;
			case 10:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg9);
			} break;
			case 11:{
				helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg9);
			} break;
		}
		// The full-size decode is replaced by a copy at the overlay size, so drawing at (0,0)
		// fills the overlay exactly.
		helpPannelBmpPgN = Bitmap.createScaledBitmap(helpPannelBmpPgN, scaledCardW, scaledCardH, false);			
	}
	
	// returns 1 in landscape orientation, 0 otherwise
	private int getDeviceOrientation(){
		// Any orientation other than landscape, including square or undefined, counts as portrait
		// for the layout code.
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
	}
}
