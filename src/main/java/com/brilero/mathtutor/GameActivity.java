package com.brilero.mathtutor;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.norrovio.framework.globalcontext.CApplicationContext;

public class GameActivity extends Activity {
    
    private GameView gView;
    
    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);

             
        gView = new GameView(this);
        gView.setKeepScreenOn(true);
        
        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(gView);
    }
    
    
    /**
     * Copies view state into the Application object so a new activity instance in the same process
     * can restore it.
     */
    @Override
    public void onPause()   {
        super.onPause();
        
        // save the state in application context
        CApplicationContext mApp = (CApplicationContext) CApplicationContext.getContext();
        
        
        // game status
        mApp.setState(gView.getState());
        
        
        // statistics variables
        int [] iStatistics = gView.getStatistics();
        mApp.setStatistics(iStatistics[0], iStatistics[1],iStatistics[2],iStatistics[3],iStatistics[4],iStatistics[5],iStatistics[6],iStatistics[7]);
        
        
        // operation to be calculated
        mApp.setOperation(gView.getOperation());
        
        
        // result
        mApp.setResult(gView.getResult());
        
        
        // x position for operation image (under score) 
        mApp.setOperX(gView.getOperX());
        
        
        // the game matrix, to check if we need to reset it after resume the game
        mApp.setGameMatrix(gView.getGameMatrix());
    }
    
    
    /**
     * On a first start this pushes the defaults into the view: state false, statistics 0 and
     * operation -1.
     */
    @Override
    public void onResume()  {
        super.onResume();      
        
        // read the state from application context
        CApplicationContext mApp = (CApplicationContext) getApplicationContext();
        
        
        // game status
        gView.setState(mApp.getState());

        
        // statistics variables
        int [] iStatistics = mApp.getStatistics();
        gView.setStatistics(iStatistics[0], iStatistics[1],iStatistics[2],iStatistics[3],iStatistics[4],iStatistics[5],iStatistics[6],iStatistics[7]);
        
        
        // operation to be calculated     
        gView.setOperation(mApp.getOperation());
        
        
        // result        
        gView.setResult(mApp.getResult());     
        
        
        // x position for operation image (under score) 
        gView.setOperX(mApp.getOperX());
        
        
        // the game matrix, to check if we need to reset it after resume the game
        if (mApp.getGameMatrix() != null) {
            // The null check keeps the view's own matrix when nothing has been saved yet.
            gView.setGameMatrix(mApp.getGameMatrix());
        }
    }
    
    
    @Override
    public void onConfigurationChanged(Configuration _config) {
        super.onConfigurationChanged(_config);
        
        // Re-attaches the same view, so game state survives changes this activity handles itself.
        setContentView(gView);
    }

    
}
