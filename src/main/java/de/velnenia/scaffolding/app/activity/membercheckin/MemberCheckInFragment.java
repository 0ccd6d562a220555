/*
 * Shows the scanner and the member list for check-in, and exposes them to the host through
 * MemberCheckInView. Once the view exists, onViewCreated hands the fragment to
 * MemberCheckInControlKt.setupViews. The scanner is then paused, resumed and released in step with
 * the fragment's lifecycle.
 */
package de.velnenia.scaffolding.app.activity.membercheckin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.velnenia.scaffolding.app.activity.membercheckin.interfaces.Control;
import de.velnenia.scaffolding.app.activity.membercheckin.interfaces.MemberCheckInView;
import de.velnenia.scaffolding.app.controller.membercheckin.MemberCheckInControlKt;
import de.velnenia.scaffolding.app.database.EmployeeEntry;
import de.velnenia.scaffolding.app.ui.adapters.list.MemberAdapter;
import de.velnenia.scaffolding.databinding.FragmentMemberCheckInBinding;

import java.util.List;

import libs.qrcodescanner.QrCodeScanner;

import org.jetbrains.annotations.NotNull;

public class MemberCheckInFragment extends Fragment implements MemberCheckInView {

    public Control control;
    public QrCodeScanner scanner;
    public FragmentMemberCheckInBinding binding;

    @Override
    public void displayMembers(List<EmployeeEntry> members) {
        // A new adapter is set on each call, so the whole list is replaced rather than updated.
        var adapter = new MemberAdapter(members, false, null);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void hideEmptyView() {
        binding.textViewEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The host activity must implement Control, or this cast throws ClassCastException.
        control = (Control) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMemberCheckInBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pause, resume and release all assume scanner is already non-null when these lifecycle
        // calls arrive.
        scanner.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, displayMembers and hideEmptyView would fail on the null binding until
        // onCreateView runs again.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs here, after onCreateView has filled binding, so the views it works with
        // already exist.
        MemberCheckInControlKt.setupViews(this);
    }
}
