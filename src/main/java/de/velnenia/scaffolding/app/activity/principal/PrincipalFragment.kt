/*
 * Hosts a camera QR-code scanner inside PrincipalActivity and passes each accepted scan to
 * processRawQrCode in a lifecycle coroutine. The scanner is built in onViewCreated on the
 * activity's scannerView. It is then stopped, resumed and released from onPause, onResume and
 * onDestroy, each guarded by the activity's deniedPhotoPermission flag. A scan within 1500 ms of
 * the last accepted one is dropped. The act field is set in onAttach, so every later callback
 * relies on the fragment being attached to a PrincipalActivity first.
 */
package de.velnenia.scaffolding.app.activity.principal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.controller.principal.JNCryptorUse
import de.velnenia.scaffolding.app.controller.principal.displayEnterEncryptedPrincipalDialog
import de.velnenia.scaffolding.app.controller.principal.processRawQrCode
import de.velnenia.scaffolding.app.utilities.initWithPermission
import de.velnenia.scaffolding.app.utilities.playBeepSound
import de.velnenia.scaffolding.databinding.FragmentPrincipalBinding
import libs.qrcodescanner.CameraSourcePreview
import libs.qrcodescanner.QrCodeScanner

class PrincipalFragment : Fragment(), JNCryptorUse {

  /**
   * Stays null until onViewCreated builds it; while it is null, the raw-entry menu item is
   * reported as unhandled.
   */
  var scanner: QrCodeScanner? = null

  private var _binding: FragmentPrincipalBinding? = null

  /**
   * Only valid between onCreateView and onDestroyView; outside that window the !! throws
   * NullPointerException.
   */
  val binding get() = _binding!!

  /**
   * Starting at 0 lets the first scan pass the 1500 ms check.
   */
  private var lastScanTime: Long = 0//timestamp of last scanned qr code

  private fun processScannedCode(fragment: PrincipalFragment, code: String) {
    // launchWhenCreated suspends the block until the fragment is at least CREATED, and the scope
    // cancels it when the fragment is destroyed.
    fragment.lifecycleScope.launchWhenCreated {
      fragment.processRawQrCode(code, fragment.requireActivity(), fragment.scanner)
    }
  }

  lateinit var act: PrincipalActivity

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast throws ClassCastException under any other activity; the lifecycle callbacks read
    // deniedPhotoPermission from this reference.
    act = context as PrincipalActivity
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
    // fragment.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.principal, menu)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentPrincipalBinding.inflate(inflater, container, false)
    return binding.root

  }


  override fun onDestroy() {
    super.onDestroy()
    if (!act.deniedPhotoPermission) {
      scanner?.release()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    super.onOptionsItemSelected(item)
    when (item.itemId) {
      R.id.enterPrincipal ->
        PrincipalMenuActions.showEnterPrincipal(this, act)

      // Returns false when the scanner does not exist yet; otherwise it falls through to true.
      R.id.enterRawPrincipal ->
        scanner?.let {
          displayEnterEncryptedPrincipalDialog(
            it, act
          )
        } ?: return false
      R.id.enterBranch ->
        PrincipalMenuActions.showEnterBranch(this, act)

      android.R.id.home ->
        requireActivity().onBackPressed()
    }

    // Every other id, including ones that match no branch, is reported as handled.
    return true
  }

  override fun onPause() {
    super.onPause()
    if (!act.deniedPhotoPermission) {
      scanner?.stop()
    }
  }

  override fun onResume() {
    super.onResume()
    if (!act.deniedPhotoPermission) {
      scanner?.resume()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The preview is looked up in the activity's view hierarchy, not in this fragment's binding.
    val cameraSourcePreview: CameraSourcePreview = act.findViewById(R.id.scannerView)
    scanner = QrCodeScanner(cameraSourcePreview, act, scanned = {
      val scanTime = System.currentTimeMillis()
      //debounce scan results
      if (scanTime - lastScanTime > 1500) {
        // Only accepted scans move the timestamp: with the last one at 1000 ms, a scan at 2000 ms
        // (gap 1000) is dropped, and one at 2600 ms (gap 1600) is accepted and becomes the new
        // reference.
        lastScanTime = scanTime
        scanner!!.playBeepSound(act)
        processScannedCode(this, it)
      }
    })
    scanner!!.initWithPermission(act)
    FragmentSetup.setUp(this)
  }
}
