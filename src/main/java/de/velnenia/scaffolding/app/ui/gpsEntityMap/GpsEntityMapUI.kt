/*
 * Shows a list of entities as markers on a Google map, but only once both location permissions are
 * granted. When the view is created, it embeds a map fragment, asks for the map asynchronously and
 * checks permissions. Once permissions are granted, it observes the view model's entity state.
 * Drawing needs both a ready map and loaded entities, so onEntitiesChanged and onMapReady each
 * call showEntities only when the other input is already there. Each marker carries its
 * EntityMarker as its tag, so a click is passed back to that entity's own click handler.
 */
package de.velnenia.scaffolding.app.ui.gpsEntityMap

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.god.ActivityState
import de.velnenia.scaffolding.app.god.MainActivity
import de.velnenia.scaffolding.app.god.UI
import de.velnenia.scaffolding.app.utilities.MDialog
import de.velnenia.scaffolding.databinding.ActivityEntityMapBinding
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GpsEntityMapUI(val state: ActivityState.GpsMapEntityState) : UI(), OnMapReadyCallback {

    private lateinit var binding: ActivityEntityMapBinding

    /**
     * Set in createView through registerPermissionLauncher and null until then, so
     * checkPermissions has to run after createView.
     */
    var requestPermission: ActivityResultLauncher<Array<String>>? = null

    var map: GoogleMap? = null

    /**
     * Resolved lazily from act on first use, passing state.queryValues as the parameter expected
     * by the viewModel definition in GpsEntity.module.
     */
    private val viewModel: GpsEntityViewModel by lazy {
        act.viewModel<GpsEntityViewModel> { parametersOf(state.queryValues) }.value
    }

    /**
     * Both coarse and fine location are needed; checkPermissions and onPermissionsResult count
     * anything less as not granted.
     */
    val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * The tag is set only when addMarker returns a marker, and it is what lets onMarkerClick find
     * the entity again.
     */
    private fun addMarkers(entities: List<EntityMarker>, map: GoogleMap) {
        entities.forEach { item ->
            map.addMarker(
                MarkerOptions().position(item.gpsMarker).visible(true)
                    .icon(BitmapDescriptorFactory.defaultMarker()),
            )?.tag = item
        }
    }

    private fun checkPermissions() {
        val areAllPermissionsGranted = requiredPermissions.all {
            ContextCompat.checkSelfPermission(act, it) == PackageManager.PERMISSION_GRANTED
        }

        // If both are already granted, entities are observed straight away; otherwise the launcher
        // asks the user and onPermissionsResult carries on.
        if (areAllPermissionsGranted) observeEntities() else requestPermission?.launch(requiredPermissions)
    }

    private fun registerPermissionLauncher() {
        requestPermission =
            act.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                onPermissionsResult(it)
            }
    }

    private fun onPermissionsResult(isGranted: Map<String, Boolean>) {
        // An empty result map, as when the request is cancelled, does not count as granted.
        if (isGranted.isNotEmpty() && isGranted.values.all { it }) {
            observeEntities()
        } else {
            // Base permission handling, show permission required dialog
            MDialog.create(act) {
                titleRes { R.string.permissionsRequired }
                contentRes { R.string.gpsEntityPermissionsDialogMessage }
                onPositive(integer = android.R.string.ok) {
                    // No ability to observe entities since permissions not granted, thus finish Activity
                    act.finish()
                }
            }
        }
    }

    private fun observeEntities() {
        // Uses the activity as lifecycle owner and is only reached after both permissions are
        // granted.
        viewModel.entities.observe(act, ::onEntitiesChanged)
    }

    private fun onEntitiesChanged(state: GpsEntityState) {
        // Loading draws nothing, and a null map means onMapReady will draw the loaded items later.
        when (state) {
            GpsEntityState.Loading -> {
            }
            is GpsEntityState.Loaded -> map?.let { showEntities(state.items, it) }
        }
    }

    private fun showEntities(entities: List<EntityMarker>, map: GoogleMap) {
        // Turns on the my-location layer, which needs the location permission, before adding
        // markers, the click listener and the camera move.
        enableMapControls(map)
        addMarkers(entities, map)
        setMarkerClickListener(map)
        centerCamera(entities, map)
    }

    private fun centerCamera(entities: List<EntityMarker>, map: GoogleMap) {
        // An empty list leaves the camera where it is, because first() would throw.
        if (entities.isEmpty()) return
        // Centres only on the first entity, at zoom 0.5, a near whole-world view.
        val markerCamera = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(entities.first().gpsMarker, .5F),
        )
        map.moveCamera(markerCamera)
    }

    private fun setMarkerClickListener(map: GoogleMap) {
        map.setOnMarkerClickListener { onMarkerClick(it) }
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        // Markers without an EntityMarker tag are ignored, and returning true in both cases
        // consumes the click so the map's default marker handling does not run.
        val entity = marker.tag as? EntityMarker ?: return true
        entity.onItemClick(entity, act)
        return true
    }

    private fun enableMapControls(map: GoogleMap) {
        map.isMyLocationEnabled = true
        map.uiSettings.isZoomControlsEnabled = true
        map.uiSettings.isCompassEnabled = true
        map.uiSettings.isMapToolbarEnabled = true
        map.uiSettings.isZoomGesturesEnabled = true
    }

    override fun createView(ui: AnkoContext<MainActivity>): View {
        registerPermissionLauncher()
        binding = ActivityEntityMapBinding.inflate(act.layoutInflater)

        return binding.root.also { rootView -> AnkoInternals.addView(ui, rootView) }
    }

    override fun onViewCreated(act: MainActivity, savedInstanceState: Bundle?) {
        super.onViewCreated(act, savedInstanceState)
        act.setTitle(R.string.entitiesGpsMapMenuItemTitle)

        val supportedMapFragment = SupportMapFragment()
        // The map fragment fills the binding.mapView container, and getMapAsync later calls
        // onMapReady.
        act.supportFragmentManager.beginTransaction()
            .replace(binding.mapView.id, supportedMapFragment, null).commit()
        supportedMapFragment.getMapAsync(this)
        // The permission check runs while the map is still loading.
        checkPermissions()
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // If entities are not loaded yet, the map is only stored and onEntitiesChanged draws once
        // they arrive.
        val items = (viewModel.entities.value as? GpsEntityState.Loaded)?.items ?: return
        showEntities(items, map)
    }
}
