// Stand-in for com.google.ar.sceneform.ux.BaseArFragment (Sceneform UX, not served): a Fragment
// showing an ArSceneView. ARCore is not present here, so no Session is ever created and the session
// configuration listener is never called; the scene view exists but never tracks.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;

public abstract class BaseArFragment extends Fragment {

    public interface OnSessionConfigurationListener {
        void onSessionConfiguration(Session session, Config config);
    }

    private ArSceneView arSceneView;
    private final InstructionsController instructionsController = new InstructionsController();
    private OnSessionConfigurationListener onSessionConfigurationListener;

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public InstructionsController getInstructionsController() {
        return instructionsController;
    }

    public void setOnSessionConfigurationListener(OnSessionConfigurationListener listener) {
        onSessionConfigurationListener = listener;
    }

    /**
     * Builds in code a FrameLayout holding only the scene view, whereas Sceneform UX inflates its
     * own layout, which also holds the instruction views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        arSceneView = new ArSceneView(inflater.getContext());
        frame.addView(arSceneView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arSceneView != null) arSceneView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (arSceneView != null) arSceneView.pause();
    }

    @Override
    public void onDestroy() {
        if (arSceneView != null) arSceneView.destroy();
        super.onDestroy();
    }
}
