/*
 * Runs an arithmetic game on a 7×7 board of numbered tiles, drawn as a custom Android view. Every
 * onDraw rebuilds the whole layout from the view size and orientation: a header with the hit
 * percentage for the current operation, the tile grid, and a panel with the equation and a New
 * button. A touch-down toggles the pressed tile in m_htOperands. A touch-up evaluates once the
 * selection holds two tiles (addition, multiplication) or one tile (subtraction, division); a hit
 * empties those tiles, updates the counters and picks the next target. startLevel refills the
 * board whenever gameStart is false, and the public getters and setters expose state, counters and
 * matrix to callers.
 */
package com.brilero.mathtutor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.brilero.mathtutor.gamelogic.CGameLogic;
import com.brilero.mathtutor.tilematrix.CMatrix;
import com.brilero.mathtutor.usercomponents.CUserPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

public class GameView extends View
{
    /**
     * Paint used for every bitmap drawn directly on the canvas; the constructor turns on
     * anti-aliasing, bitmap filtering and dithering.
     */
    Paint paintAntiAlias = new Paint();
    private Paint bluePaint = new Paint();    
   
    /* Number of tiles on each side of the matrix */
    private int nrNM = 7;    
    /**
     * Layout sizes in pixels, recomputed on every draw by setElementsSize: the side of one tile,
     * the side of the whole grid, and the gap between tiles.
     */
    private int tileSize = 0;
    private int gridSize = 0;
    private int spBtwTSize = 0;
    /**
     * While false, the next startLevel call (made from every onDraw) refills the board and resets
     * the counters; it is set to true once the board is filled.
     */
    private boolean gameStart = false;
    /**
     * 0 for portrait, 1 for landscape, as returned by getDeviceOrientation.
     */
    private int devOrientation = 0;
    private Random rand = new Random();
    /**
     * Operation code read by touch handling and drawing: 1 addition, 2 subtraction, 3
     * multiplication, 4 division, with 0 handled like addition. It starts at -1 and changes only
     * through setOperation or the random pick after a hit.
     */
    private int rndOperation = -1;        
    private int screenW = 0;
    private int screenH = 0;    
    /**
     * Top-left corner of the grid in view pixels, used both for drawing and for hit testing in
     * getMatrixCoordonates.
     */
    private int gridX = 0;
    private int gridY = 0;               
    /**
     * Column and row of the tile pressed on touch-down, or -1 when no tile in the grid was
     * pressed; movingValue holds that tile's number.
     */
    private int movedX = -1;
    private int movedY = -1;
    private int movingValue = -1;
    /**
     * Target number. For codes 1 and 3 it is the sum or product to reach; for 2 and 4 it is the
     * known left operand, and the selected tile must turn it into operX.
     */
    private int m_iResult = 15;
    private int m_iCalcResult = -1;
    private int m_iPlusH = 0; // + ++ ++ + (hit)
    private int m_iPlusM = 0; // + --
    private int m_iMinusH = 0; // - ++ ++ -- (hit)
    private int m_iMinusM = 0; // - --
    private int m_iMulH = 0; // _ ++ ++ _ (hit)
    private int m_iMulM = 0; // _ --
    private int m_iDivH = 0; // / ++ ++ / (hit)
    private int m_iDivM = 0; // / --    
    private int m_iXorH = 0; // xor ++ ++ xor (hit)
    private int m_iXorM = 0; // xor --
    private int m_iXNorH = 0; // xnor ++ ++ xnor (hit)
    private int m_iXNorM = 0; // xnor --
    private int iHitColor = Color.rgb(  6, 114,  10);
    private int iMissColor = Color.rgb(206,  12,  25);
    /**
     * -1 when nothing was evaluated on the last release, 1 for a hit, 0 for a miss; only 0 makes
     * the statistics panel show "Wrong Answer".
     */
    private int iHitResult = -1;
    /**
     * Set when the board is cleared; while it is true, the next touch-down only dismisses the
     * pop-up.
     */
    private boolean bShowPopUp = false;
    /**
     * Chooses the pressed or normal New image; it is set on a touch-down over the button and
     * cleared on every release.
     */
    private boolean m_bNewButtonDown = false;
    /**
     * Position of the New button, computed from the statistics panel's width and height only.
     */
    private int m_iNewX = 0; 
    private int m_iNewY = 0;
    String sOperationCode = "0";     

    private Bitmap bmpGridTile;
    private Bitmap bmpEmptyTile;
    private Bitmap bmpZeroTile;
    private Bitmap bmpOneTile;
    private Bitmap bmpTwoTile;
    private Bitmap bmpThreTile;
    private Bitmap bmpFourTile;
    private Bitmap bmpFiveTile;
    private Bitmap bmpSixTile;
    private Bitmap bmpSevenTile;
    private Bitmap bmpEightTile;
    private Bitmap bmpNineTile;
    
    private Bitmap bmpHighLight;
    private Bitmap bmpNew;
    private Bitmap bmpNewDown;
    private Bitmap bmpOperAdd;
    private Bitmap bmpOperSub;
    private Bitmap bmpOperMul;
    private Bitmap bmpOperDiv;
    private Bitmap bmpOperResult;

    /**
     * For codes 2 and 4, operX is the expected answer that is shown next to m_iResult; operY
     * stores the third generated value or the value of the last remaining tile.
     */
    private int operX = 0;
    private int operY = 0;
    /**
     * Current selection. The key is the ID from gameMatrix.getElementExcTile for the tile's column
     * and row, and the value is the tile's number; tapping the same tile again removes it.
     */
    private Hashtable<Integer, Integer> m_htOperands = new Hashtable<Integer, Integer>();     
    /**
     * Field initializers run after the View constructor, so getContext() is already available
     * here.
     */
    private Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/sciflysans.ttf");    
    /**
     * Integer hit rates from 0 to 100 for each operation, recomputed by updateStatistics and shown
     * in the header.
     */
    private int dPlusPurcent = 0;
    private int dMinusPurcent = 0;
    private int dMulPurcent = 0;
    private int dDivPurcent = 0;
    /**
     * Last touch position recorded by onTouchEvent and read by the down and up handlers.
     */
    private int tapX;
    private int tapY;
    /**
     * Canvas of the draw in progress; every CUserPanel created while drawing is given this canvas.
     */
    private Canvas glCanvas;
    /**
     * Panels are rebuilt on every draw. eventActionDown also uses panStatisticsPanel to hit-test
     * the New button, so it stays null until the first onDraw.
     */
    private CUserPanel panMainGridPanel;
    private CUserPanel panStatisticsPanel;
    private CUserPanel panStartLevelPanel;
    
    /**
     * Header and statistics panel rectangles (X, Y, width, height), set on each draw.
     */
    private int m_iHdPanX = 0;
    private int m_iHdPanY = 0;
    private int m_iHdPanW = 0;
    private int m_iHdPanH = 0;
    private int m_iStPanX = 0;
    private int m_iStPanY = 0;
    private int m_iStPanW = 0;
    private int m_iStPanH = 0;
    
    private Bitmap bmpCrtOperation = bmpOperAdd;

    CMatrix gameMatrix;
    private Context myContext;
    
    /**
     * The constructor builds the 7×7 matrix and decodes the source bitmaps. Tile sizes are unknown
     * until the view has a size, so scaling and filling the board wait for onDraw.
     */
    public GameView(Context context)
    {
        super(context);
        myContext = context;
        this.paintAntiAlias.setAntiAlias(true);
        this.paintAntiAlias.setFilterBitmap(true);
        this.paintAntiAlias.setDither(true);         
        gameMatrix = new CMatrix(nrNM, nrNM);
        gameMatrix.initMatrix();
        initElementsBitmap();
    }

    /*Se apeleaza cand programul porneste sau cand se schimba orientarea*/
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only stores the new size; the layout is derived from screenW and screenH on the next
        // onDraw.
        screenW = w;
        screenH = h;
    }

  //Se apeleaza cand prima oara se intra in activity sau cand se schimba orientarea si de fiecare data cand vor aparea modificari pe harta => invalidate()
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Clears the whole view to the background colour before the panels are drawn over it.
        canvas.drawColor(Color.rgb(228, 220, 207));
        glCanvas = canvas;
        // The layout is redone each frame in a fixed order. Orientation comes first because
        // setElementsSize reads devOrientation; then sizes, then positions from those sizes, then
        // bitmaps scaled to them. The scaled bitmaps are handed to the matrix before startLevel,
        // so newly generated tiles use the scaled images.
        devOrientation = getDeviceOrientation();//PORTRAIT=0, LANDSCAPE=1
        setElementsSize();//dimensioneaza gridul patratic si tot ce tine de el
        setTileGridAndPanelsCoordonates();//seteaza coordonatele x, y pentru   gridul patratic si tot ce tine de el
        resizeBitmapElements();//redimensioneaza dupa matrice
        gameMatrix.initTileBitmap(bmpEmptyTile, bmpZeroTile, bmpOneTile, bmpTwoTile, bmpThreTile, bmpFourTile, bmpFiveTile,
                bmpSixTile, bmpSevenTile, bmpEightTile, bmpNineTile);
        // On the first draw gameStart is false, so the board is filled here.
        startLevel();//in caz ca noul game
        drawGameElements(glCanvas);
        // Gives CGameLogic the current matrix after each frame, so it sees the tiles cleared since
        // the last draw.
        CGameLogic.initGlobals(nrNM, gameMatrix);        
        bluePaint.setAntiAlias(true);
        bluePaint.setColor(Color.BLUE);
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setTextAlign(Paint.Align.LEFT);
        Typeface myfont = Typeface.createFromAsset(getContext().getAssets(), "fonts/sciflysans.ttf");
        bluePaint.setTypeface(myfont);
    }    

    /**
     * Does nothing while a game is running. Otherwise it resets the excluded-tile list, fills the
     * board, zeroes every counter and asks CGameLogic for the first target, chosen by the
     * application context's operation rather than rndOperation. It needs the tile bitmaps already
     * scaled, which is why onDraw calls it after resizeBitmapElements.
     */
    private void startLevel()
    {
    	if(!gameStart)
        {
     		gameMatrix.clearExcTile();//resets the list of Excluded tiles ID,  
     		// (3, 3) is the centre cell of the 7×7 board.
     		gameMatrix.addElementExcTile(gameMatrix.getElementExcTile(3, 3));//adds the first element to the exclude tile ID list
     		// One call for every cell but one: 7 × 7 − 1 = 48 calls.
     		for(int i = 0; i < nrNM * nrNM - 1; i++)
	         {	         	
	     		gameMatrix.genRndTile(bmpZeroTile, bmpOneTile, bmpTwoTile, bmpThreTile, bmpFourTile, bmpFiveTile, bmpSixTile, bmpSevenTile, bmpEightTile, bmpNineTile);
	         }             
	     	gameStart = true;
	     	m_iPlusH = 0; // + ++ ++ + (hit)
	        m_iPlusM = 0; // + --
	        m_iMinusH = 0; // - ++ ++ -- (hit)
	        m_iMinusM = 0; // - --
	        m_iMulH = 0; // _ ++ ++ _ (hit)
	        m_iMulM = 0; // _ --
	        m_iDivH = 0; // / ++ ++ / (hit)
	        m_iDivM = 0; // / --    
	        m_iXorH = 0; // xor ++ ++ xor (hit)
	        m_iXorM = 0; // xor --
	        m_iXNorH = 0; // xnor ++ ++ xnor (hit)
	        m_iXNorM = 0; // xnor --
	        dPlusPurcent = 0;
	        dMinusPurcent = 0;
	        dMulPurcent = 0;
	        dDivPurcent = 0;    
	        gameMatrix.delElementExcTile(24);
	        // CGameLogic must point at the freshly filled matrix before the generators below run.
	        CGameLogic.initGlobals(nrNM, gameMatrix);           
	    	switch(((CApplicationContext)CApplicationContext.getContext()).getOperation())
	        {
	        	case 1:
	        	{            		
	            	m_iResult = CGameLogic.generateAddResult();
	                break;
	            }
	            case 2:
	            {            	
	            	// The subtraction and division generators return {target, expected answer,
	            	// third value}, which go to m_iResult, operX and operY.
	            	int []iSummandResult = CGameLogic.generateSubResult();        	 
	        		m_iResult = iSummandResult[0];    		
	        		operX = iSummandResult[1];
	        		operY = iSummandResult[2];	                    		
	            	
	            	break;
	            }
	            case 3:
	            {            		
	            	m_iResult = CGameLogic.generateMulResult();
	                break;
	            }
	            case 4:
	            {
	            	int []iSummandResult = CGameLogic.generateDivResult();        	 
	        		m_iResult = iSummandResult[0];    		
	        		operX = iSummandResult[1];
	        		operY = iSummandResult[2];	            	
	            	
	                break;
	            }
	            default:
	            	break;
	        }
	    }        
    }  
    
    @Override  
    public boolean onTouchEvent(MotionEvent event)
    {        
        // The position is stored for every action. Move only tracks the finger, so the release is
        // evaluated at its latest position.
        int action = event.getAction();        
        int x = (int) event.getX();
        int y = (int) event.getY();
        try
        {	
            switch (action)
            {
            case MotionEvent.ACTION_DOWN:
            	tapX = x;
            	tapY = y;
                eventActionDown();
                break;
            case MotionEvent.ACTION_MOVE:
            	tapX = x;
            	tapY = y;
                break;
            case MotionEvent.ACTION_UP:
            	tapX = x;
            	tapY = y;
                eventActionUp();
                break;
            default:
                break;
            }
        }
        catch (Exception ex)
        {
            // Any exception from the handlers is shown in a dialog instead of propagating out of
            // the touch callback.
            messageBox("onTouchEvent(...) ", ex.getMessage());
        }
        // Redraws after every event, so the selection highlight and the button state follow the
        // finger.
        invalidate();
        // Returning true for every event, including the down, keeps the rest of the gesture coming
        // to this view.
        return true; //indicate event was handled
    }
    
    /**
     * The first touch after a cleared board only closes the pop-up. Any other touch inside the
     * grid records the pressed tile and toggles it in the selection. The New button is then
     * checked separately, so a tap is tested against it even when it falls inside the grid.
     */
    private void eventActionDown()
    {
    	if(bShowPopUp)
    	{
        	bShowPopUp = false;	
    	}
    	else
    	{
	    	// Returns {-1, -1} outside the grid. x is the column and y the row, which is why the
	    	// grid is indexed [y][x].
	    	int x = getMatrixCoordonates(tapX, tapY)[0];//x=i  
	    	int y = getMatrixCoordonates(tapX, tapY)[1];//y=j         
	        
	    	if(x >= 0 && y >= 0)
	    	{
		    	movedX = x;//pozitia i  
		    	movedY = y;//pozitia j
		    	movingValue = gameMatrix.getGrid()[y][x].getTileVal();
		    	// -1 marks an empty tile; empty tiles can be pressed but never become operands.
		    	if(movingValue != -1)//not empty tile 
		    	{
		    		// Toggle: tapping a 7 adds it, and tapping the same 7 again removes it.
		    		if(!m_htOperands.containsKey(gameMatrix.getElementExcTile(x, y)))
		    		{
		    			m_htOperands.put(gameMatrix.getElementExcTile(x, y), movingValue);	
		    		}
		    		else
		    		{
		    			m_htOperands.remove(gameMatrix.getElementExcTile(x, y));
		    		}		    		
		    	}
		    }
	    	if(panStatisticsPanel.isNew(tapX, tapY))
	    	{
	    		m_bNewButtonDown = true;
	    		confirmNewDialog();
	    	}
    	}
    }
       
    /**
     * Evaluates only when the selection size fits the operation: 2 tiles for codes 1 and 3, 1 tile
     * for 2 and 4. Otherwise the selection is kept, so a later tap can complete it. Example,
     * addition with target 15: tapping 7 gives one operand and nothing happens; tapping 8 gives
     * two, and 7 + 8 = 15 is a hit.
     */
    private void eventActionUp()
    {
    	m_bNewButtonDown = false;
    	 int tileVal;
         try
         {
        	 iHitResult = -1;
	     	 // A release without a valid press returns before any evaluation.
	     	 if(movedX < 0 || movedY < 0)//nu a fost apasata nicio piesa
	         {
	     		 return;
	         }
	         
	     	int x = getMatrixCoordonates(tapX, tapY)[0];//x=i  
	     	int y = getMatrixCoordonates(tapX, tapY)[1];//y=j
	     	
	         if(x >= 0 && y >= 0)
	         {
	             if(
	            	(m_htOperands.size() == 2 && (rndOperation == 1 || rndOperation == 3)) || //addition || multiplication
	            	(m_htOperands.size() == 1 && (rndOperation == 2 || rndOperation == 4)) //substraction || division
	            	)         		
	         	{	
	         		// Value of the tile under the release point, not the pressed one; it only
	         		// decides whether a failed attempt counts as a miss.
	         		tileVal = gameMatrix.getGrid()[y][x].getTileVal();            	
	         		// Values and keys are copied into lists so that they can be read by index.
	         		ArrayList<Integer> alTS = new ArrayList<Integer>(m_htOperands.values());
	         		ArrayList<Integer> alES = new ArrayList<Integer>(m_htOperands.keySet());
	         		
	         		switch(rndOperation)
	         		{
		         		case 0: 
		         		case 1:
		         		{
		         			m_iCalcResult = (int)CGameLogic.evaluateExpresion(alTS.get(0) + "+" + alTS.get(1));	         				         			
		         			break;
		         		}
		         		case 2:
		         		{
		         			// Subtraction example: with target 15 and a selected 6, 15 − 6 = 9, a
		         			// hit when operX is 9.
		         			m_iCalcResult = (int)CGameLogic.evaluateExpresion(m_iResult + "-" + alTS.get(0));
		         			break;
		         		}
		         		case 3:
		         		{
		         			m_iCalcResult = (int)CGameLogic.evaluateExpresion(alTS.get(0)  + "*" + alTS.get(1));
		         			break;
		         		}
		         		case 4:
		         		{
		         			// Division example: with target 81 and a selected 9, 81 / 9 = 9, a hit
		         			// when operX is 9.
		         			m_iCalcResult = (int)CGameLogic.evaluateExpresion(m_iResult + "/" + alTS.get(0));	         				         			
		         			break;		         			
		         		}	         		
		         		default:
		         		{
		         			break;		
		         		}	         		
	         		}
	         		    
	         		// First selected ID; the second exists only for two-operand operations and
	         		// stays -1 otherwise.
	         		int iExcTile = alES.get(0);
	         		int iExcTile2 = -1;
	         		if(rndOperation == 1 || rndOperation == 3)
	         		{
	         			iExcTile2 = alES.get(1); 
	         		}
	         		         		
	         		// Codes 1 and 3 compare the result with m_iResult, while 2 and 4 compare it
	         		// with operX; each && binds before the ||.
	         		if(m_iCalcResult == m_iResult && (rndOperation == 1 || rndOperation == 3) ||
	         			m_iCalcResult == operX && (rndOperation == 2 || rndOperation == 4))
	         		{
	         			iHitResult = 1;
	         			gameMatrix.delElementExcTile(iExcTile);
	         			// calcGridCoord turns an ID back into {row, column}, used as
	         			// grid[row][column].
	         			gameMatrix.getGrid()[gameMatrix.calcGridCoord(iExcTile)[0]][gameMatrix.calcGridCoord(iExcTile)[1]].setTileVal(-1);
	         			gameMatrix.getGrid()[gameMatrix.calcGridCoord(iExcTile)[0]][gameMatrix.calcGridCoord(iExcTile)[1]].setTileBitmap(bmpEmptyTile);
	         			if(iExcTile2 != -1)
	         			{
	         				gameMatrix.delElementExcTile(iExcTile2);
	         				gameMatrix.getGrid()[gameMatrix.calcGridCoord(iExcTile2)[0]][gameMatrix.calcGridCoord(iExcTile2)[1]].setTileVal(-1);
		         			gameMatrix.getGrid()[gameMatrix.calcGridCoord(iExcTile2)[0]][gameMatrix.calcGridCoord(iExcTile2)[1]].setTileBitmap(bmpEmptyTile);	         				
	         			}
	         			updateStatistics(rndOperation, true);
	         			int lenExcTile  = gameMatrix.getLenExcTile();
	         			
	         			if(lenExcTile == 0)//ajunge la 0 daca sterge 2 din 2, 1 din 1
	         			{	         				         			
	         				// The board is empty, so the pop-up is shown and the board is refilled
	         				// at once; startLevel runs because gameStart was just cleared.
	         				bShowPopUp = true;//afiseaza fereastra cu MathMadnes
	         				gameStart = false; //ii anunta ca incepe un nou joc	         				
	         				gameMatrix.resetMatrix();
	         				//prima piesa pus pchiar in mijloc
	         				gameMatrix.addElementExcTile(gameMatrix.getElementExcTile(3, 3));
	         				startLevel();//in caz ca noul game               				   		            				 		     			   
	         			}
	         			else
	         			{
	         				//generez operatia noua
			         		if(((CApplicationContext)CApplicationContext.getContext()).getOperationsStatus())
			         		{
			         			// With a single tile left, a two-operand operation could never be
			         			// completed, so subtraction is forced.
			         			if(gameMatrix.getLenExcTile() < 2)
			         			{
			         				rndOperation = 2;//Substraction
			         			}
			         			else
			         			{
			         				do 
			         				{
			         					// nextInt(5) yields 0 to 4; drawing again on 0 leaves 1 to
			         					// 4 equally likely.
			         					rndOperation = rand.nextInt(5);
			         				}while(rndOperation == 0);
			         			}			         			
			         			((CApplicationContext)CApplicationContext.getContext()).setOperation(rndOperation);	         			
			         		}
			         		//setez noul rezultat
			         		switch(((CApplicationContext)CApplicationContext.getContext()).getOperation())
			 	            {
			 		        	case 1:
			 		        	{
			 		        		m_iResult = CGameLogic.generateAddResult();
				         			break;
						         		}
			 		            case 2:
			 		            {
			 		            	if(lenExcTile == 1)//daca mai ramane doar 1 caracter generez SingleOperation
					         		{
			 		            		// Example: if the last tile is 7, operX = 18 − 7 = 11, and
			 		            		// selecting that tile gives 18 − 7 = 11, a hit.
			 		            		m_iResult = 18;
			 		            		operY = gameMatrix.getGrid()[gameMatrix.calcGridCoord(gameMatrix.getExcTile(0))[0]][gameMatrix.calcGridCoord(gameMatrix.getExcTile(0))[1]].getTileVal();
			 		            		operX = m_iResult - operY;	              		
					         		}
			 		            	else
			 		            	{
			 		            		int []iSummandResult = CGameLogic.generateSubResult();        	 
					        			m_iResult = iSummandResult[0];    		
					        			operX = iSummandResult[1];
					        			operY = iSummandResult[2];
			 		            	}
				         			break;
			 		            }
			 		            case 3:
			 		            {
			 		            	m_iResult = CGameLogic.generateMulResult();
				         			break;
			 		            }		 		            	
			 		            case 4:
			 		            {
			 		            	if(lenExcTile == 1)//daca mai ramane doar 1 caracter generez SingleOperation
					         		{
			 		            		// Example: if the last tile is 9, operX = 81 / 9 = 9,
			 		            		// using integer division.
			 		            		m_iResult = 81;
			 		            		operY = gameMatrix.getGrid()[gameMatrix.calcGridCoord(gameMatrix.getExcTile(0))[0]][gameMatrix.calcGridCoord(gameMatrix.getExcTile(0))[1]].getTileVal();
			 		            		operX = m_iResult / operY;	            		
					         		}
			 		            	else
			 		            	{
			 		            		int []iSummandResult = CGameLogic.generateDivResult();        	 
					        			m_iResult = iSummandResult[0];    		
					        			operX = iSummandResult[1];
					        			operY = iSummandResult[2];			 		            		
			 		            	}
			 		            	
				         			break;
			 		            }
			 		            default:
			         			{
			         				break;
			         			}
			 	            }     			            	        				         			
	         			}
	         		}	         			         		
	         		else
	         		{		         			
	         			// A failed attempt counts as a miss only when the finger is released over
	         			// a numbered tile.
	         			if(tileVal != -1)
	         			{
	         				iHitResult = 0;
		         			updateStatistics(rndOperation, false);
	         			}
	         			// Writes the pressed tile's value back into its cell.
	         			gameMatrix.getGrid()[movedY][movedX].setTileVal(movingValue);	         			
	         			gameMatrix.getGrid()[movedY][movedX].setTileBitmap(movingValue == 0 ? bmpZeroTile : bmpOneTile);         			
	         		}	         		
         			// Once a selection has been evaluated, hit or miss, it is cleared so the next
         			// tap starts a new attempt.
         			m_htOperands.clear();
         			alTS.clear();
         			alES.clear();	         		
	         	}
	         }
		     	// Reset after every processed release, so a later release with no press on a tile
		     	// returns early.
		     	movedX = -1;
		     	movedY = -1;
         }
         catch (Exception ex)
         {
      	   messageBox("eventActionUp() ", ex.getMessage());
         }
         invalidate();
    }    
    
    /**
     * Inclusive range: randInt(1, 4) gives nextInt(4) + 1, which is 1 to 4. A new Random is
     * created on each call.
     */
    public int randInt(int min, int max) 
    {
		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = new Random().nextInt((max - min) + 1) + min;	
		return randomNum;
	} 

    /**
     * Codes 0 and 1 both count as addition. Any other code changes no counter, but the percentages
     * are always recomputed, so -1 serves as a plain refresh.
     */
    private void updateStatistics(int iOperType, boolean bResult)
    {    	
    	switch(iOperType)
    	{     
	    	case 0 : //addition
	    	{
	    		if(bResult)
	    		{
	    			m_iPlusH++;
	    		}
	    		else
	    		{
	    			m_iPlusM++;    			
	    		}
	            break;
	        }
        	case 1 : //addition
	    	{
	    		if(bResult)
	    		{
	    			m_iPlusH++;
	    		}
	    		else
	    		{
	    			m_iPlusM++;    			
	    		}
	            break;
	        }        	
	        case 2 : //substraction
	        {
	        	if(bResult)
	    		{
	        		m_iMinusH++;
	    		}
	    		else
	    		{
	    			m_iMinusM++;    			
	    		}
	            break;
	        }   	        
        	case 3 : //multiplication
	        {
	        	if(bResult)
	    		{
	    			m_iMulH++;
	    		}
	    		else
	    		{
	    			m_iMulM++;    			
	    		}
	            break;
	        }
        	case 4 : //division
	        {
	        	if(bResult)
	    		{
	    			m_iDivH++;
	    		}
	    		else
	    		{
	    			m_iDivM++;    			
	    		}
	            break;
	        }
        	default:
        	{	
        		break;
        	}
    	}
    	// Integer percentages truncate: 2 hits and 1 miss give 200 / 3 = 66. Zero attempts give 0
    	// instead of dividing by zero.
    	dPlusPurcent = m_iPlusH + m_iPlusM > 0 ? (m_iPlusH * 100) / (m_iPlusH + m_iPlusM) : 0;
    	dMinusPurcent = m_iMinusH + m_iMinusM > 0 ? (m_iMinusH * 100) / (m_iMinusH + m_iMinusM) : 0;
    	dMulPurcent = m_iMulH + m_iMulM > 0 ? (m_iMulH * 100) / (m_iMulH + m_iMulM) : 0;
    	dDivPurcent = m_iDivH + m_iDivM > 0  ? (m_iDivH * 100) / (m_iDivH + m_iDivM) : 0;    	
    }
    
    /**
     * Decodes each source image once. The options (no density scaling, ARGB_8888) apply only to
     * the buttons and operator images; tiles use the default decoding.
     */
    private void initElementsBitmap()
    {
    	BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inScaled = false;
		opt.inDither=false;
		opt.inPreferredConfig=Bitmap.Config.ARGB_8888;   
		//original map
		bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x);
		bmpEmptyTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_l_gray_x);
		bmpZeroTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_0);
		bmpOneTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_1);
		bmpTwoTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_2);
		bmpThreTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_3);
		bmpFourTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_4);
		bmpFiveTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_5);
		bmpSixTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_6);
		bmpSevenTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_7);
		bmpEightTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_8);
		bmpNineTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_9);
		bmpHighLight = BitmapFactory.decodeResource(getResources(), R.drawable.hight_light);
		bmpNew = BitmapFactory.decodeResource(getResources(), R.drawable.btn_new, opt);
		bmpNewDown = BitmapFactory.decodeResource(getResources(), R.drawable.btn_new_b, opt);		
		bmpOperAdd = BitmapFactory.decodeResource(getResources(), R.drawable.oper_add, opt);
		bmpOperSub = BitmapFactory.decodeResource(getResources(), R.drawable.oper_sub, opt);
		bmpOperMul = BitmapFactory.decodeResource(getResources(), R.drawable.oper_mul, opt);
		bmpOperDiv = BitmapFactory.decodeResource(getResources(), R.drawable.oper_div, opt);
		bmpOperResult = BitmapFactory.decodeResource(getResources(), R.drawable.oper_result, opt);
    }  
    
    /**
     * Scales to the current layout. With tile 90 and gap 9: tiles 90, highlight 108 (a tile plus a
     * gap on each side), New 72, operator images 216×72, result 162×162. Filtering is off for the
     * grid and tiles and on for the rest.
     */
    private void resizeBitmapElements()
    {
	    //redimensionare bitmap-uri dupa matrice		
		bmpGridTile = Bitmap.createScaledBitmap(bmpGridTile, gridSize, gridSize, false);
		bmpEmptyTile = Bitmap.createScaledBitmap(bmpEmptyTile, tileSize, tileSize, false);
		bmpZeroTile = Bitmap.createScaledBitmap(bmpZeroTile, tileSize, tileSize, false);
		bmpOneTile = Bitmap.createScaledBitmap(bmpOneTile, tileSize, tileSize, false);
		bmpTwoTile = Bitmap.createScaledBitmap(bmpTwoTile, tileSize, tileSize, false);
		bmpThreTile = Bitmap.createScaledBitmap(bmpThreTile, tileSize, tileSize, false);
		bmpFourTile = Bitmap.createScaledBitmap(bmpFourTile, tileSize, tileSize, false);
		bmpFiveTile = Bitmap.createScaledBitmap(bmpFiveTile, tileSize, tileSize, false);
		bmpSixTile = Bitmap.createScaledBitmap(bmpSixTile, tileSize, tileSize, false);
		bmpSevenTile = Bitmap.createScaledBitmap(bmpSevenTile, tileSize, tileSize, false);
		bmpEightTile = Bitmap.createScaledBitmap(bmpEightTile, tileSize, tileSize, false);
		bmpNineTile = Bitmap.createScaledBitmap(bmpNineTile, tileSize, tileSize, false);	
		bmpHighLight = Bitmap.createScaledBitmap(bmpHighLight, tileSize + (spBtwTSize * 2), tileSize + (spBtwTSize * 2), false);		
		bmpNew = Bitmap.createScaledBitmap(bmpNew, tileSize - (spBtwTSize * 2), tileSize - (spBtwTSize * 2), true);
		bmpNewDown = Bitmap.createScaledBitmap(bmpNewDown, tileSize - (spBtwTSize * 2), tileSize - (spBtwTSize * 2), true);
		bmpOperAdd =  Bitmap.createScaledBitmap(bmpOperAdd, (tileSize - (spBtwTSize * 2)) * 3, tileSize - (spBtwTSize * 2), true);
		bmpOperSub =  Bitmap.createScaledBitmap(bmpOperSub, (tileSize - (spBtwTSize * 2)) * 3, tileSize - (spBtwTSize * 2), true);
		bmpOperMul =  Bitmap.createScaledBitmap(bmpOperMul, (tileSize - (spBtwTSize * 2)) * 3, tileSize - (spBtwTSize * 2), true);
		bmpOperDiv =  Bitmap.createScaledBitmap(bmpOperDiv, (tileSize - (spBtwTSize * 2)) * 3, tileSize - (spBtwTSize * 2), true);
		bmpOperResult =  Bitmap.createScaledBitmap(bmpOperResult, (tileSize * 2) - (spBtwTSize * 2), (tileSize * 2) - (spBtwTSize * 2), true);
		
    }      
        
    /**
     * The tile is one eighth of the width in portrait or of the height in landscape, the gap is a
     * tenth of a tile, and the grid is 7 tiles plus 8 gaps. Portrait 720×1280: tile 90, gap 9,
     * grid 7 × 99 + 9 = 702, header 702×90, statistics height 1280 − (90 + 702 + 36) = 452.
     */
    private void setElementsSize()
    {
    	if(getDeviceOrientation() == 1)//landscape
        {        	
    		tileSize = (devOrientation == 0 ? screenW / 8 : screenH / 8);
        	spBtwTSize = tileSize / 10;
        	gridSize = (nrNM * (tileSize + spBtwTSize)) + spBtwTSize;
        	//seteaza dimensiuni la elementele din panouri (HeaderPanel, StatisticsPanel)
        	m_iHdPanW = screenW - (gridSize + (spBtwTSize * 3));
        	m_iHdPanH = tileSize;
        	m_iStPanW = screenW - (gridSize + (spBtwTSize * 3));
        	// Reduces to gridSize − tileSize − gap, so header and statistics together match the
        	// grid height. Landscape 1280×720: height 702 − 90 − 9 = 603, width 1280 − (702 + 27)
        	// = 551.
        	m_iStPanH = screenH - (tileSize + (screenH - gridSize) + spBtwTSize);
        }
        else
        {        	
	    	tileSize = (devOrientation == 0 ? screenW / 8 : screenH / 8);
	    	spBtwTSize = tileSize / 10;
	    	gridSize = (nrNM * (tileSize + spBtwTSize)) + spBtwTSize;
	    	//seteaza dimensiuni la elementele din panouri (HeaderPanel, StatisticsPanel)
	    	m_iHdPanW = gridSize;
	    	m_iHdPanH = tileSize;
	    	m_iStPanW = gridSize;
	    	m_iStPanH = screenH - (tileSize + gridSize + (spBtwTSize * 4));
        }
    }
    
    /**
     * Landscape puts the grid on the right with a one-gap margin, centred vertically, with the
     * panels stacked on the left. Portrait stacks header, grid and statistics from top to bottom.
     * Portrait 720 wide with grid 702: gridX 9, gridY 108, statistics Y 90 + 702 + 27 = 819.
     */
    private void setTileGridAndPanelsCoordonates()
    {    		
    	if(getDeviceOrientation() == 1)//landscape
        {        	
    		gridX = screenW - (gridSize + spBtwTSize);
    		gridY = (screenH - gridSize) / 2;//centreaza pe Y
    		//setez coordonate x, y la elementele din panouri (HeaderPanel, StatisticsPanel)
	    	m_iHdPanX = spBtwTSize;
	    	m_iHdPanY = gridY;
	    	m_iStPanX = spBtwTSize;
	    	m_iStPanY = tileSize + gridY + spBtwTSize;
        }
        else
        {
	    	gridX = (screenW - gridSize) / 2;//centreaza pe X
	    	gridY = (2 * spBtwTSize) + tileSize;
	    	//setez coordonate x, y la elementele din panouri (HeaderPanel, StatisticsPanel)
	    	m_iHdPanX = (screenW - gridSize) / 2;
	    	m_iHdPanY = spBtwTSize;
	    	m_iStPanX = (screenW - gridSize) / 2;
	    	m_iStPanY = tileSize + gridSize + (spBtwTSize * 3);       	
        }
    	// Centres the New button horizontally and places it one tile above the bottom edge of the
    	// statistics panel.
    	m_iNewX = (m_iStPanW / 2) - (tileSize - (spBtwTSize * 2)) / 2;
        m_iNewY = m_iStPanH - tileSize;
    }    
    
    /**
     * Order matters: drawStatisticsPanel creates the panel that DrawDBOperationsButtons draws
     * into, and the pop-up comes last so it sits on top.
     */
    private void drawGameElements(Canvas canvas)
    {
    	drawTileBitmap(canvas);//2D    	
    	drawHeaderPanel();//deseneaz panoul de sus
    	drawStatisticsPanel();//deseneaza panoul din stanga
    	DrawDBOperationsButtons(canvas);
    	if(bShowPopUp)
    	{
    		drawStartLevelPanel();
    	}
    }    

    private void drawTileBitmap(Canvas canvas)
    {	
    	// The grid background is drawn at gridX and gridY. Tile (row i, column j) is then drawn at
    	// gridX + gap + j × (tile + gap), gridY + gap + i × (tile + gap).
    	int indexX = gridX;
    	int indexY = gridY;
    	int indexTileX = gridX;
    	int indexTileY = gridY + spBtwTSize;
    	panMainGridPanel = new CUserPanel(myContext, glCanvas);
    	panMainGridPanel.drawPanel(indexX, indexY, bmpGridTile.getHeight(), bmpGridTile.getWidth(), -1, Color.rgb(128, 0, 0), 0);
		canvas.drawBitmap(bmpGridTile, indexX, indexY, paintAntiAlias);//desenez grid-ul => ar trebui sa le tin separat
	
		indexTileX = gridX + spBtwTSize;//repozitionez pentru patratele verzi
		for(int i = 0; i < nrNM; i++)//YAXIS
    	{    			
    		indexX = indexTileX;//repozitionez pentru patratele verzi		
    		for(int j = 0; j < nrNM; j++)//XAXIS
    		{
    			//desenez element shiftmap
    			canvas.drawBitmap(gameMatrix.getGrid()[i][j].getTileBitmap(), indexX, indexTileY, paintAntiAlias);
    			drawHighLightTile(canvas, i, j, indexX, indexTileY);
    			indexX += tileSize + spBtwTSize;
    		}
    		indexTileY += tileSize + spBtwTSize;
    	}    	
    	    	
    }
    
    private void drawHighLightTile(Canvas canvas, int i, int j, int indexX, int indexY)
    {
    	// getElementExcTile takes the column first, as in eventActionDown, so highlighted tiles
    	// match the selection keys. The frame is shifted up and left by one gap and is tile + 2
    	// gaps wide, so it surrounds the tile.
    	if(m_htOperands.containsKey(gameMatrix.getElementExcTile(j, i)))
		{
    		//cadrul albastru pentru evidentiere
    		canvas.drawBitmap(bmpHighLight, indexX - spBtwTSize, indexY - spBtwTSize, paintAntiAlias);
		}
    }
    
    /**
     * Shows the current operation's hit percentage centred in the header; codes 0 and 1 share the
     * addition rate, and any other code leaves the panel without text.
     */
    private void drawHeaderPanel()
    {
		CUserPanel headerPanel = new CUserPanel(myContext, glCanvas);		
        int fontSizeTitlu = getResources().getDimensionPixelOffset(R.dimen.font_size_help_titlu);
        headerPanel.drawPanel(m_iHdPanX, m_iHdPanY, m_iHdPanW, m_iHdPanH, -1, Color.rgb(128, 0, 0), 0);
        
        switch(rndOperation)
        {
            case 0 : //addition
            {
            	headerPanel.drawText(dPlusPurcent + " %", m_iHdPanW / 2, m_iHdPanH / 2, Paint.Align.CENTER, fontSizeTitlu * 2);
                break;
            }
            case 1 : //addition
            {
            	headerPanel.drawText(dPlusPurcent + " %", m_iHdPanW / 2, m_iHdPanH / 2, Paint.Align.CENTER, fontSizeTitlu * 2);
                break;
            }
            case 2 : //substraction
            {
            	headerPanel.drawText(dMinusPurcent + " %", m_iHdPanW / 2, m_iHdPanH / 2,  Paint.Align.CENTER, fontSizeTitlu * 2);
                break;
            }
            case 3 : //multiplication
            {            	
            	headerPanel.drawText(dMulPurcent + " %", m_iHdPanW / 2, m_iHdPanH / 2, Paint.Align.CENTER, fontSizeTitlu * 2);
                break;
            }
            case 4 : //division
            {
            	headerPanel.drawText(dDivPurcent + " %", m_iHdPanW / 2, m_iHdPanH / 2, Paint.Align.CENTER, fontSizeTitlu * 2);
                break;
            }
            default:
            {
            	break;
            }
        }
    }
    
    /**
     * Draws the operation image centred at a quarter of the panel width, the result image at three
     * quarters and "=" in the middle. For codes 1 and 3 the result box shows m_iResult. For 2 and
     * 4 it shows "?", and m_iResult and operX are written over the operation image, so the missing
     * number is the tile to pick.
     */
    private void drawStatisticsPanel()
    {                        
    	panStatisticsPanel = new CUserPanel(myContext, glCanvas);
    	panStatisticsPanel.drawPanel(m_iStPanX, m_iStPanY, m_iStPanW, m_iStPanH, -1, Color.rgb(128, 0, 0), 0);
    	int fontSizeHelp = getResources().getDimensionPixelOffset(R.dimen.font_size_help);
    	int fontSizeTitlu = getResources().getDimensionPixelOffset(R.dimen.font_size_help_titlu);
    	String sOperationType = "Equation";
    	switch(rndOperation)
        {
            case 0 : //addition
            {
            	bmpCrtOperation = bmpOperAdd;
                break;
            }
            case 1 : //addition
            {
            	bmpCrtOperation = bmpOperAdd;
            	sOperationType = "Addition";
                break;
            }
            case 2 : //substraction
            {
            	bmpCrtOperation = bmpOperSub;
            	sOperationType = "Substraction";
                break;
            }
            case 3 : //multiplication
            {            	
            	bmpCrtOperation = bmpOperMul;
            	sOperationType = "Multiplication";
                break;
            }
            case 4 : //division
            {            	
            	bmpCrtOperation = bmpOperDiv;
            	sOperationType = "Division";
                break;
            }
            default:
            {
            	break;
            }
        }
    	//bmpOperation
    	int nLeft = (m_iStPanW / 4) - (bmpCrtOperation.getWidth() / 2);
    	int nTop = (m_iStPanH / 2) - (bmpCrtOperation.getHeight() / 2);
    	panStatisticsPanel.drawBitmap(bmpCrtOperation, nLeft, nTop);
    	//bmpResult
    	int nResultLeft = ((m_iStPanW / 4) * 3) - (bmpOperResult.getWidth() / 2);    	
    	nTop = (m_iStPanH / 2) - (bmpOperResult.getHeight() / 2);
		panStatisticsPanel.drawBitmap(bmpOperResult, nResultLeft, nTop);
		//sign: =
		panStatisticsPanel.drawText(" = ", m_iStPanW / 2, m_iStPanH / 2 , Paint.Align.CENTER, fontSizeTitlu * 2);
		
		String sResult =  "";
		if(rndOperation == 1 || rndOperation == 3)
		{
			sResult = "" + m_iResult;	
		}
		else
		{
			sResult = "?";
		}
		
		panStatisticsPanel.drawText("" + sResult, ((m_iStPanW / 4) * 3), (m_iStPanH / 2) + (fontSizeTitlu / 2), Paint.Align.CENTER, fontSizeTitlu * 4);
		
		if(sResult == "?")
		{			
			//operanzii cunoscuti se scriu peste imaginea operatiei
			panStatisticsPanel.drawText("" + m_iResult, nLeft + bmpOperResult.getWidth() / 4, (m_iStPanH / 2) + (fontSizeTitlu / 9), Paint.Align.CENTER, fontSizeTitlu * 2);
			panStatisticsPanel.drawText("" + operX, (bmpOperResult.getWidth() / 4) * 4 + nLeft, (m_iStPanH / 2) + (fontSizeTitlu / 9), Paint.Align.CENTER, fontSizeTitlu * 2);
		}
		
		// The title shows the operation name after a hit or before any evaluation, and red "Wrong
		// Answer" after a miss until the next release resets iHitResult.
		if(iHitResult == 1 || iHitResult == -1)
		{
			panStatisticsPanel.drawText(sOperationType, m_iStPanW / 2, fontSizeHelp, Paint.Align.CENTER, fontSizeTitlu * 2);
		}
		else if(iHitResult == 0)
		{
			panStatisticsPanel.drawText("Wrong Answer", m_iStPanW / 2, fontSizeHelp, Paint.Align.CENTER, iMissColor, fontSizeTitlu * 2);
		}
    }
    
    /**
     * The pop-up is a square with side gridSize − 7 gaps, centred on the screen; with grid 702 and
     * gap 9 that is 639. Text X is relative to the pop-up width, and Y steps in multiples of the
     * pop-up font size.
     */
    private void drawStartLevelPanel()
    {		
    	panStartLevelPanel = new CUserPanel(myContext, glCanvas);
    	int screenWidth = gridSize - (spBtwTSize * 7);
        int h = gridSize - (spBtwTSize * 7);
        int x = (screenW - screenWidth) / 2;
        int y = (screenH - h) / 2;        
        panStartLevelPanel.drawPanel(x, y, screenWidth, h, Color.rgb(228, 220, 207), Color.rgb(128, 0, 0), 2);
        int fontSizePopUp = getResources().getDimensionPixelOffset(R.dimen.font_size_pop_up);
        int fontSizeTitlu = getResources().getDimensionPixelOffset(R.dimen.font_size_help_titlu);
        
        
        panStartLevelPanel.drawText("Math Madness", ((screenWidth / 2)), (fontSizePopUp * 2), Paint.Align.CENTER, iHitColor, fontSizeTitlu * 2);        
        panStartLevelPanel.drawText("[Demo]" , ((screenWidth / 2)), (fontSizePopUp * 3), Paint.Align.CENTER, fontSizeTitlu);
        
        panStartLevelPanel.drawText("This is the demo version of the game,", (screenWidth / 2), (fontSizePopUp * 6), Paint.Align.CENTER, -1, fontSizePopUp, font);
        panStartLevelPanel.drawText("the full version will be available soon", (screenWidth / 2), (fontSizePopUp * 7), Paint.Align.CENTER, -1, fontSizePopUp, font);
        
        panStartLevelPanel.drawText("The full version will include multiple", (screenWidth / 2), (fontSizePopUp * 10), Paint.Align.CENTER, -1, fontSizePopUp, font);
        panStartLevelPanel.drawText("levels, posibility to save the progress", (screenWidth / 2), (fontSizePopUp * 11), Paint.Align.CENTER, -1, fontSizePopUp, font);
        panStartLevelPanel.drawText("and diferent statistics.", (screenWidth / 2), (fontSizePopUp * 12), Paint.Align.CENTER, -1, fontSizePopUp, font);
        
        
    }
        
    /**
     * Confirming clears gameStart, resets the matrix and calls startLevel to refill it, then
     * invalidates, because this callback does not pass through onTouchEvent. Cancelling only
     * closes the dialog. show() returns at once, and the pressed button image is cleared by the
     * following release.
     */
    private void confirmNewDialog()
    {
    	new AlertDialog.Builder(myContext)
        	.setMessage(this.getResources().getString(R.string.confirm_new_titlu))
            .setPositiveButton( this.getResources().getString(R.string.confirm_new_incarca), new DialogInterface.OnClickListener() {
            					
            	@Override
                public void onClick(DialogInterface dialog, int whichButton){
            		gameStart = false;
                	gameMatrix.resetMatrix();
            		//prima piesa puka chiar in mijloc
        			gameMatrix.addElementExcTile(gameMatrix.getElementExcTile(3, 3));
        			startLevel();//in caz ca noul game               		
                	invalidate();
                                            
                    }
	        })
            .setNegativeButton(this.getResources().getString(R.string.confirm_new_anuleaza), new DialogInterface.OnClickListener() {
            	
            	@Override
            	public void onClick(DialogInterface dialog, int whichButton){
                    dialog.cancel();
                }
            })
            .show();
    }    
    
    private int getDeviceOrientation()
    {
        // Any configuration other than landscape, including square or undefined, counts as
        // portrait.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }
    
    /**
     * Maps a view pixel to {column, row}, or {-1, -1} outside; strict bounds exclude the edge
     * pixels. Since gridSize = 7 × (tile + gap) + gap, the trailing gap yields index 7 and is
     * clamped. With 90/9, offset 700 gives 700 / 99 = 7, which becomes 6.
     */
    private int[] getMatrixCoordonates(int x, int y)
    {
    	int indexX = -1;
    	int indexY = -1;
    	if(x > gridX && x < (gridX + gridSize) && 
		   y > gridY && y < (gridY + gridSize))
		{
    		indexX = (x-gridX) / (tileSize + spBtwTSize);
    		indexY = (y-gridY) / (tileSize + spBtwTSize);	   
		}
    	indexX = indexX >= nrNM ? --indexX : indexX;
    	indexY = indexY >= nrNM ? --indexY : indexY;
    	int[] coords = {indexX, indexY};	
    	return coords;
    }

    private void DrawDBOperationsButtons(Canvas canvas)
    {
    	// Relies on panStatisticsPanel having been created earlier in the same draw.
    	if(!m_bNewButtonDown)
    	{
    		panStatisticsPanel.drawBitmapNew(bmpNew, m_iNewX, m_iNewY);	
    	}
    	else
    	{
    		panStatisticsPanel.drawBitmapNew(bmpNewDown, m_iNewX, m_iNewY);
    	}
    }

	
    /**
     * gameStart read by startLevel: setting it true stops the next draw from refilling the board,
     * and setting it false makes the next draw start a new board.
     */
    public boolean getState()
    {
    	return gameStart;
    }
    
    public void setState(boolean state)
    {
    	gameStart = state;
    }

    public int getOperation()
    {
    	return rndOperation;
    }
    
    public void setOperation(int operation)
    {
    	rndOperation = operation;
    }
    
    public int getResult()
    {
    	return this.m_iResult;
    }
    
    public void setResult(int result)
    {
    	this.m_iResult = result;
    }
    
    public int getOperX()
    {
    	return this.operX;
    }
    
    public void setOperX(int operX)
    {
    	this.operX = operX;
    }
    
    /**
     * Order: plus hit/miss, minus hit/miss, multiplication hit/miss, division hit/miss, xor
     * hit/miss, xnor hit/miss, 12 entries in all.
     */
    public int[] getStatistics()
    {
    	return new int[]{m_iPlusH, m_iPlusM, m_iMinusH, m_iMinusM, m_iMulH, m_iMulM, m_iDivH, m_iDivM, m_iXorH, m_iXorM, m_iXNorH, m_iXNorM};
    }
    
    /**
     * Sets only the eight counters; the percentages change on the next updateStatistics call, such
     * as the one in setGameMatrix.
     */
    public void setStatistics(int PlusH,  
    						  int PlusM, 
    						  int MinusH,  
    						  int MinusM,                              
    						  int MulH, 
    						  int MulM,
    						  int DivH, 
    						  int DivM)
    {
    	m_iPlusH = PlusH; // + ++ ++ + (hit)
        m_iPlusM = PlusM; // + --
        m_iMinusH = MinusH; // - ++ ++ -- (hit)
        m_iMinusM = MinusM; // - --
        m_iMulH = MulH; // _ ++ ++ _ (hit)
        m_iMulM = MulM; // _ --
        m_iDivH = DivH; // / ++ ++ / (hit)
        m_iDivM = DivM; // / -- 
    }
   
    public CMatrix getGameMatrix()
    {
    	return gameMatrix;
    }
    
	/**
	 * Replaces the matrix and recomputes the percentages with code -1, which counts nothing.
	 */
	public void setGameMatrix(CMatrix matrix)
    {
        gameMatrix = matrix;  
        updateStatistics(-1, false);
    }

    /**
     * Shows the method name as title and the message as text; the OK button has no listener, so
     * closing the dialog triggers nothing else.
     */
    private void messageBox(String method, String message)
    {
        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(myContext);
        dlgAlert.setTitle(method);
        dlgAlert.setMessage(message);
        dlgAlert.setCancelable(false); // if true the user can press the phone back button or click outside the application window to close the application alert box
        dlgAlert.setNeutralButton("OK", null);
        dlgAlert.show();
    }  
    
}
