/*
 * Implements the map delegate by driving a JavaScript map hosted in a web view. The constructor
 * builds a shared JsBridge, OverlayManager, CameraManager, renderer and helper layers, registers a
 * JS callback object under "amapjs" and starts an authorization thread. Most public calls either
 * send a named command through the bridge, update the locally held camera, style or location state
 * before sending, or store a listener in the listener manager keyed by its interface's class hash.
 * The destroyed flag, set by destroy, makes the main-thread handler and several setters return
 * early. Work that needs the main thread either runs directly or is posted to the handler.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.col.jmsl.AuthThread;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapCallback;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.IAMapWebView;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.AMapJSCallBack;
import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MapViewDelegate implements MapDelegate {
   /**
    * Shared with the JS callback, location layer and gesture handler; listeners are keyed by the
    * hash code of their interface class, so each setter and each dispatch must use the same
    * class's hashCode.
    */
   public final AmapDelegateListenerManager listenerManager = new AmapDelegateListenerManager();
   /**
    * Becomes true only after the auth thread's start returns normally; if start throws it stays
    * false.
    */
   public boolean authStarted = false;
   /**
    * Set by destroy; once true, messages reaching the handler are dropped and the setters that
    * check it return without effect.
    */
   public boolean destroyed = false;
   /**
    * Bound to the main looper; message 1 asks for createMap, and runOnMainThread posts runnables
    * here.
    */
   public final Handler handler;
   public final Context context;
   public final IAMapWebView webView;
   public final MapWebViewClient webViewClient;
   public AuthThread authThread;
   public final JsBridge jsBridge;
   public final OverlayManager overlayManager;
   public final CameraManager cameraManager;
   public final MapRenderer mapRenderer;
   public final InfoWindowHolder infoWindowHolder;
   /**
    * These helpers are non-final and null-checked by several methods, though the constructor
    * assigns each of them.
    */
   public UiSettings uiSettings;
   public Projection projection;
   public MyLocationLayer myLocationLayer;
   public StyleManager styleManager;
   public GestureHandler gestureHandler;

   public MapViewDelegate(Context context, IAMapWebView webView) {
      // Messages arriving after destroy are ignored; message 1 re-enters createMap, which now runs
      // on the main thread and so takes the bridge path instead of posting again.
      this.handler = new Handler(Looper.getMainLooper()) {
         @Override
         public final void handleMessage(Message message) {
            if(MapViewDelegate.this.destroyed) {
               return;
            }

            if(message.what == 1) {
               MapViewDelegate.this.createMap();
            }

            super.handleMessage(message);
         }
      };
      if(SdkConfig.DEBUG) {
         LogUtil.debug("JAVA\u5bf9\u8c61\u521d\u59cb\u5316:");
      }

      // Stores the application context rather than the one passed in; the display density is
      // published into a shared holder that other components read.
      this.context = context.getApplicationContext();
      this.webView = webView;
      DensityHolder.instance.density = this.context.getResources().getDisplayMetrics().density;
      this.webViewClient = new MapWebViewClient(this.context);
      // Starting the auth thread is attempted once; a failure is printed and logged, and
      // construction continues without it.
      if(this.authThread == null) {
         this.authThread = new AuthThread(this.context, this);
         if(!this.authStarted) {
            try {
               this.authThread.setName("AuthThread");
               this.authThread.start();
               this.authStarted = true;
            } catch (Throwable e) {
               e.printStackTrace();
               LogUtil.error(e);
            }
         }
      }

      // Construction order matters: the overlay manager needs the bridge and the web view client's
      // profile, the camera manager needs the overlay manager, and the JS callback needs all
      // three.
      this.jsBridge = new JsBridge(this.webView, MapsInitializer.isContainsJsMapAssets());
      this.overlayManager = new OverlayManager(this, this.jsBridge, this.webViewClient.mapProfile);
      this.cameraManager = new CameraManager(this, this.overlayManager);
      AMapJSCallBack jsCallBack = new AMapJSCallBack(this.context, this.listenerManager, this.overlayManager, this.cameraManager, this.jsBridge);
      // With a null web view the JS callback object is built but never attached, so no JS events
      // reach it.
      if(this.webView != null) {
         this.webView.addAMapJavascriptInterface(jsCallBack, "amapjs");
         this.webView.setWebViewClient(this.webViewClient);
      }

      this.mapRenderer = new MapRenderer(this.context, this, this.overlayManager);
      this.infoWindowHolder = new InfoWindowHolder(this.context);
      // The renderer and info-window holder reference each other; both links are set under the
      // holder's lock, the same lock setInfoWindowAdapter takes before reading host.
      synchronized (this.infoWindowHolder) {
         this.infoWindowHolder.host = this.mapRenderer;
         this.mapRenderer.infoWindowHolder = this.infoWindowHolder;
      }

      this.overlayManager.infoWindowHolder = this.infoWindowHolder;
      // The remaining helpers receive this delegate and the already built bridge, overlay manager
      // or listener manager, so they are created last.
      this.uiSettings = new UiSettings(new UiSettingsDelegate(this));
      this.projection = new Projection(new ProjectionBridge(this, this.jsBridge));
      this.myLocationLayer = new MyLocationLayer(this, this.listenerManager);
      this.styleManager = new StyleManager(this, this.jsBridge);
      this.gestureHandler = new GestureHandler(this, this.context, this.listenerManager, this.overlayManager);
      if(SdkConfig.DEBUG) {
         LogUtil.debug("JAVA\u5bf9\u8c61\u521d\u59cb\u5316\u5b8c\u6210:");
      }

   }

   @Override
   public final void createMap() {
      if(this.jsBridge != null) {
         if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            JsBridge bridge = this.jsBridge;
            // The bridge's pending flag records whether a createMap is still owed: it is cleared
            // once the command is sent and set when the bridge is not ready yet.
            if(bridge.ready) {
               bridge.callJs("createMap");
               bridge.pending = false;
            } else {
               bridge.pending = true;
            }
         } else {
            // Retry on the main thread unless a request is already queued.
            if(!this.handler.hasMessages(1)) {
               this.handler.sendEmptyMessage(1);
            }
         }
      }
   }

   @Override
   public final void setTrafficEnabled(boolean enabled) {
      // Toggles like this one only forward the flag by name to the JS map and keep no local copy,
      // so no getter can read them back.
      this.jsBridge.callJs("showTraffic", enabled);
   }

   @Override
   public final void setMapLabelEnabled(boolean enabled) {
      this.jsBridge.callJs("showMapLabel", enabled);
   }

   @Override
   public final void refreshOverlays() {
      // The location layer's two overlay-type slots act as a filter; {null, null} is turned into
      // null, the same value passed when there is no layer, while {x, null} is passed unchanged.
      MyLocationLayer layer = this.myLocationLayer;
      if(layer != null) {
         String[] types = layer.overlayTypes;
         if(types[0] == null && types[1] == null) {
            types = null;
         }

         this.overlayManager.applyFilter(types);
      } else {
         this.overlayManager.applyFilter(null);
      }
   }

   @Override
   public final void destroy() {
      // Order matters: marking destroyed first turns queued handler messages into no-ops, then the
      // overlay filter is cleared, all queued bridge callbacks and messages are removed, and only
      // then is destroyMap sent.
      this.destroyed = true;
      this.overlayManager.applyFilter(null);
      JsBridge bridge = this.jsBridge;
      Handler bridgeHandler = bridge.handler;
      if(bridgeHandler != null) {
         bridgeHandler.removeCallbacksAndMessages(null);
      }

      bridge.callJs("destroyMap");
   }

   @Override
   public final void setLimitBounds(LatLngBounds bounds) {
      // A null bounds is ignored rather than clearing an existing limit.
      if(bounds != null) {
         this.jsBridge.callJs("setLimitBounds", bounds.northeast, bounds.southwest);
      }
   }

   @Override
   public final int getMapStyle() {
      // Falls back to style 1 when no style manager exists.
      StyleManager styles = this.styleManager;
      if(styles != null) {
         return styles.mapStyle;
      }

      return 1;
   }

   @Override
   public final Location getMyLocation() {
      // Returns the callback's last location only while a location source is set; once the source
      // is null the result is null even if a location was received earlier.
      if(this.myLocationLayer != null) {
         MyLocationLayer layer = this.myLocationLayer;
         if(layer.source != null) {
            return layer.locationCallback.lastLocation;
         }
      }

      return null;
   }

   @Override
   public final MyLocationStyle getMyLocationStyle() {
      // Null when there is no layer or no drawer, for example after my-location has been disabled,
      // which discards the drawer.
      MyLocationStyle style = null;
      MyLocationLayer layer = this.myLocationLayer;
      if(layer != null) {
         MyLocationDrawer drawer = layer.drawer;
         if(drawer != null) {
            style = drawer.style;
         }
      }

      return style;
   }

   @Override
   public final void setInfoWindowAdapter(AMap.InfoWindowAdapter adapter) {
      if(this.destroyed) {
         return;
      }

      // Under the holder's lock a null adapter restores the holder's default adapter and sets
      // useDefaultAdapter, so passing null resets to the default.
      InfoWindowHolder holder = this.infoWindowHolder;
      if(holder != null) {
         synchronized (holder) {
            holder.infoWindowAdapter = adapter;
            if(adapter == null) {
               holder.infoWindowAdapter = holder.defaultAdapter;
               holder.useDefaultAdapter = true;
            } else {
               holder.useDefaultAdapter = false;
            }

            // host is cast to MapRenderer, the type the constructor assigns; the renderer's
            // pending refresh is posted to its main runner and its pending info cleared.
            RendererHost host = holder.host;
            if(host != null) {
               MapRenderer renderer = (MapRenderer)host;
               renderer.mainRunner.post(renderer.pendingRefresh);
               renderer.pendingInfo = null;
            }
         }
      }

   }

   @Override
   public final float getMinZoomLevel() {
      // Reads the locally tracked camera state, which the zoom setters clamp.
      return this.cameraManager.cameraState.minZoom;
   }

   @Override
   public final void setLocationSource(LocationSource source) {
      if(this.destroyed) {
         return;
      }

      MyLocationLayer layer = this.myLocationLayer;
      try {
         // The previous source is deactivated before it is replaced; the new source is stored but
         // not activated here, which setMyLocationEnabled does. If deactivate throws, the new
         // source is not stored and the error is reported.
         LocationSource previous = layer.source;
         if(previous != null) {
            previous.deactivate();
         }

         layer.source = source;
      } catch (Throwable e) {
         ErrorReporter.report("MyLocationLayer", "setLocationSource", e);
         e.printStackTrace();
         LogUtil.error(e);
      }
   }

   @Override
   public final void moveCamera(CameraUpdate update) {
      // moveCamera and animateCamera differ only in the flag given to updateCamera, true here and
      // false there; both pass the current tracked zoom.
      JsBridge bridge = this.jsBridge;
      if(bridge != null) {
         bridge.updateCamera(update, true, this.cameraManager.cameraState.zoom);
      }

   }

   @Override
   public final String getBzApprovalNumber() {
      // Returns null when there is no style manager. Otherwise it sends a usage report once,
      // tracked by a static flag that is set only if reporting does not throw, so a failed report
      // is retried on the next call; then a stored value wins over the built-in fallback string.
      String approvalNumber = null;
      if(this.styleManager != null) {
         if(!ApprovalStats.bzReported) {
            try {
               HashMap params = new HashMap();
               params.put("amap_3dmap_bzmapreview", 1);
               ApprovalStats.report(this.context, "O031", ApprovalStats.buildParams(params));
               ApprovalStats.bzReported = true;
            } catch (Throwable ignored) {
            }
         }

         // A null or empty stored value falls through to the built-in fallback.
         String stored = (String)PrefsUtil.get(this.context, "approval_number", "mc", "");
         if(!TextUtils.isEmpty(stored)) {
            return stored;
         }

         approvalNumber = "GS(2019)6379\u53f7";
      }

      return approvalNumber;
   }

   @Override
   public final void animateCamera(CameraUpdate update) {
      JsBridge bridge = this.jsBridge;
      if(bridge != null) {
         bridge.updateCamera(update, false, this.cameraManager.cameraState.zoom);
      }

   }

   // Zoom limits are clamped to the supported range 3..20.
   @Override
   public final void setMinZoomLevel(float zoom) {
      // After clamping to 3..20, min is capped at the current max: with maxZoom 15,
      // setMinZoomLevel(18) stores 15 and setMinZoomLevel(1) stores 3. Both limits are then sent
      // together.
      CameraState state = this.cameraManager.cameraState;
      if(zoom < 3.0F) {
         zoom = 3.0F;
      }

      if(zoom > 20.0F) {
         zoom = 20.0F;
      }

      state.minZoom = zoom > state.maxZoom ? state.maxZoom : zoom;
      this.jsBridge.callJs("setZooms", state.minZoom, state.maxZoom);
   }

   @Override
   public final void setMapBuildingEnabled(boolean enabled) {
      this.jsBridge.callJs("showMapBuilding", enabled);
   }

   @Override
   public final void setMyLocationStyle(MyLocationStyle style) {
      if(this.destroyed) {
         return;
      }

      // The drawer is created on demand, so a style can be applied before my-location is enabled;
      // any error, including a null layer, is logged and swallowed.
      MyLocationLayer layer = this.myLocationLayer;
      try {
         if(layer.drawer == null) {
            layer.drawer = new MyLocationDrawer(AppContextHolder.context, layer.delegate);
         }

         MyLocationDrawer drawer = layer.drawer;
         if(drawer != null) {
            drawer.applyStyle(style);
         }
      } catch (Throwable e) {
         LogUtil.error(e);
      }
   }

   @Override
   public final CameraPosition getCameraPosition() {
      // Built from the locally tracked camera state rather than by querying the JS map, so it
      // reflects whatever CameraManager last recorded.
      CameraState state = this.cameraManager.cameraState;
      return CameraPosition.builder().target(state.target).zoom(state.zoom).bearing(state.bearing).tilt(state.tilt).build();
   }

   @Override
   public final void setMaxZoomLevel(float zoom) {
      CameraState state = this.cameraManager.cameraState;
      if(zoom > 20.0F) {
         zoom = 20.0F;
      }

      if(zoom < 3.0F) {
         zoom = 3.0F;
      }

      // Mirrors setMinZoomLevel: with minZoom 10, setMaxZoomLevel(5) stores 10 and
      // setMaxZoomLevel(25) stores 20.
      state.maxZoom = zoom < state.minZoom ? state.minZoom : zoom;
      this.jsBridge.callJs("setZooms", state.minZoom, state.maxZoom);
   }

   @Override
   public final String getWxApprovalNumber() {
      // Same pattern as getBzApprovalNumber with its own static flag, report code and preference
      // key, but with no style-manager check, so it never returns null.
      if(!ApprovalStats.wxReported) {
         try {
            HashMap params = new HashMap();
            params.put("amap_3dmap_wxmapreview", 1);
            ApprovalStats.report(this.context, "O032", ApprovalStats.buildParams(params));
            ApprovalStats.wxReported = true;
         } catch (Throwable ignored) {
         }
      }

      String stored = (String)PrefsUtil.get(this.context, "approval_number", "si", "");
      if(!TextUtils.isEmpty(stored)) {
         return stored;
      }

      return "GS(2020)617\u53f7";
   }

   @Override
   public final float getMaxZoomLevel() {
      return this.cameraManager.cameraState.maxZoom;
   }

   @Override
   public final void setMapStyle(int style) {
      StyleManager styles = this.styleManager;
      if(styles != null) {
         // The command is sent only when the value changes, so repeating the current style makes
         // no bridge call.
         if(styles.mapStyle != style) {
            styles.mapStyle = style;
            styles.jsBridge.callJs("setMapStyle", style, "");
         }
      }
   }

   @Override
   public final void dispatchTouchEvent(MotionEvent event) {
      GestureHandler gestures = this.gestureHandler;
      // Masking strips the pointer index from the action code.
      int action = event.getAction() & MotionEvent.ACTION_MASK;
      // On DOWN the detector's mode is reset to 0 and tracking is turned on; UP also turns
      // tracking on; any other action leaves trackTouch as it was, and the detector sees the event
      // only while it is true.
      if(action != MotionEvent.ACTION_DOWN) {
         if(action == MotionEvent.ACTION_UP) {
            gestures.trackTouch = true;
         }
      } else {
         gestures.detector.mode = 0;
         gestures.trackTouch = true;
      }

      // Detector failures are printed and do not stop listener dispatch below.
      if(gestures.trackTouch) {
         try {
            gestures.detector.onTouchEvent(event);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      try {
         // Touch listeners are fetched with the same key setOnMapTouchListener uses and iterated
         // while holding the list's monitor, so code that locks the same list cannot change it
         // during the loop; any failure is reported and swallowed.
         List listenerList = gestures.listenerManager.getListenerList(AMap.OnMapTouchListener.class.hashCode());
         if(listenerList != null && listenerList.size() > 0) {
            synchronized (listenerList) {
               for(AMap.OnMapTouchListener listener : (List<AMap.OnMapTouchListener>)listenerList) {
                  listener.onTouch(event);
               }
            }
         }
      } catch (Throwable e) {
         try {
            ErrorReporter.report("AMapGesture", "onTouchHandler", e);
            e.printStackTrace();
         } catch (Throwable ignored) {
         }
      }
   }

   @Override
   public final void updateJsVersion(String version, String downloadUrl, int reason) {
      MapWebViewClient client = this.webViewClient;
      if(client != null) {
         // The callback reloads the bridge only when it is handed true.
         AMapCallback callback = new AMapCallback() {
            @Override
            public final void onCallback(Object result) {
               if((Boolean)result) {
                  MapViewDelegate.this.jsBridge.reload();
               }
            }
         };
         JsCacheManager cacheManager = client.cacheManager;
         // Cache and asset versions are re-read first; needUpdate requires both comparisons to be
         // positive, and if either is zero or negative the method falls through to report false.
         if(version != null) {
            cacheManager.loadCacheVersion();
            cacheManager.loadAssetVersion();
            int assetsCompare = LogUtil.compareVersion(version, cacheManager.assetsVersion);
            int cacheCompare = LogUtil.compareVersion(version, cacheManager.cacheVersion);
            boolean needUpdate = assetsCompare > 0 && cacheCompare > 0;

            if(SdkConfig.DEBUG) {
               DebugLog.log("updateJsVersion  version " + version + " assetsJsVersion " + cacheManager.assetsVersion + " fileCacheVersion " + cacheManager.cacheVersion);
               DebugLog.log("updateJsVersion needUpdate " + needUpdate);
            }

            if(needUpdate) {
               // An earlier update task is not cancelled here, but its pendingCallback is cleared
               // and the new task replaces it as cacheManager.updateTask.
               JsUpdateTask previousTask = cacheManager.updateTask;
               if(previousTask != null) {
                  if(previousTask.pendingCallback != null) {
                     previousTask.pendingCallback = null;
                  }
               }

               if(SdkConfig.DEBUG) {
                  DebugLog.log("start download new js version " + downloadUrl);
                  DebugLog.log("clean js cache reason " + reason);
               }

               JsUpdateCallback updateCallback = new JsUpdateCallback(cacheManager, reason, callback);
               JsUpdateTask updateTask = new JsUpdateTask(cacheManager.context, updateCallback, downloadUrl, version);
               cacheManager.updateTask = updateTask;
               // The download runs on the shared executor and the method returns without invoking
               // the callback itself; the update callback carries it along with the reason.
               TaskExecutor.getInstance().execute(updateTask);
               return;
            }
         }

         // Reached when version is null or no update is needed; a null client skips the callback
         // entirely.
         callback.onCallback(Boolean.FALSE);
      }
   }

   @Override
   public final void setMyLocationEnabled(boolean enabled) {
      if(this.destroyed) {
         return;
      }

      // Enabling activates the source with the layer's callback and creates a drawer if missing;
      // disabling destroys and drops the drawer before deactivating the source. Without a source
      // only the flag is recorded, and if a step throws the flag keeps its old value.
      MyLocationLayer layer = this.myLocationLayer;
      try {
         LocationSource source = layer.source;
         if(source != null) {
            if(enabled) {
               source.activate(layer.locationCallback);
               if(layer.drawer == null) {
                  layer.drawer = new MyLocationDrawer(AppContextHolder.context, layer.delegate);
               }
            } else {
               MyLocationDrawer drawer = layer.drawer;
               if(drawer != null) {
                  drawer.destroy();
                  layer.drawer = null;
               }

               layer.source.deactivate();
            }
         }

         layer.myLocationEnabled = enabled;
      } catch (Throwable e) {
         ErrorReporter.report("MyLocationLayer", "setMyLocationEnabled", e);
         e.printStackTrace();
         LogUtil.error(e);
      }
   }

   @Override
   public final void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
      // Each listener setter stores its listener under the hash code of its interface class, the
      // key dispatch code looks up.
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnCameraChangeListener.class.hashCode(), listener);
      }
   }

   @Override
   public final void runOnMainThread(Runnable runnable) {
      // Runs synchronously on the main thread, otherwise posts to the main-looper handler; null is
      // ignored. Posted runnables bypass handleMessage, so the destroyed check there does not
      // apply to them.
      if(runnable != null) {
         if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
         } else {
            this.handler.post(runnable);
         }
      }
   }

   @Override
   public final void setCustomMapStyle(String style) {
      // Custom styles go through the overlay manager, not the style manager.
      this.overlayManager.setCustomStyle(style);
   }

   @Override
   public final JsBridge getJsBridge() {
      return this.jsBridge;
   }

   @Override
   public final void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener) {
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnMyLocationChangeListener.class.hashCode(), listener);
      }
   }

   @Override
   public final void clear() {
      // Same call destroy makes first: the overlay filter is cleared with null.
      this.overlayManager.applyFilter(null);
   }

   @Override
   public final void setOnMapLongClickListener(AMap.OnMapLongClickListener listener) {
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnMapLongClickListener.class.hashCode(), listener);
      }
   }

   @Override
   public final Polygon addPolygon(PolygonOptions options) {
      // Works on a clone of the options; the id comes from nextId with a type prefix, and the
      // overlay is registered under that id with the clone. Null options throw here, unlike
      // addMarker.
      PolygonOptions copy = options.clone();
      OverlayManager overlays = this.overlayManager;
      String id = overlays.nextId("POLYGON");
      Polygon polygon = new Polygon(overlays, copy, id);
      overlays.register(id, polygon, copy);
      return polygon;
   }

   @Override
   public final void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) {
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnPolylineClickListener.class.hashCode(), listener);
      }
   }

   @Override
   public final MapRenderer getMapRenderer() {
      return this.mapRenderer;
   }

   @Override
   public final void setOnMapTouchListener(AMap.OnMapTouchListener listener) {
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnMapTouchListener.class.hashCode(), listener);
      }
   }

   @Override
   public final View getView() {
      // Null when the web view implementation is not an Android View.
      if(this.webView instanceof View) {
         return (View)this.webView;
      }

      return null;
   }

   @Override
   public final void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnMarkerClickListener.class.hashCode(), listener);
      }
   }

   @Override
   public final void setOnInfoWindowClickListener(AMap.OnInfoWindowClickListener listener) {
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnInfoWindowClickListener.class.hashCode(), listener);
      }
   }

   @Override
   public final void setOnMapReadyListener(AMap.OnMapReadyListener listener) {
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnMapReadyListener.class.hashCode(), listener);
      }
   }

   @Override
   public final void setOnMapClickListener(AMap.OnMapClickListener listener) {
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnMapClickListener.class.hashCode(), listener);
      }

   }

   @Override
   public final ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean moveToBounds) {
      ArrayList<Marker> markers;
      try {
         markers = new ArrayList<>();
         LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

         // Null entries are skipped; markers without a position are added but do not widen the
         // bounds.
         for(int index = 0; index < optionsList.size(); ++index) {
            MarkerOptions options = optionsList.get(index);
            if(options != null) {
               Marker marker = this.addMarker(options);
               markers.add(marker);
               if(options.getPosition() != null) {
                  boundsBuilder.include(options.getPosition());
               }
            }
         }

         // The camera animates only when asked and at least one marker was added, fitting the
         // collected bounds with a padding of 50.
         if(moveToBounds && markers.size() > 0) {
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50);
            this.animateCamera(update);
         }
      } catch (Throwable e) {
         LogUtil.error(e);
         markers = null;
      }

      return markers;
   }

   @Override
   public final UiSettings getUiSettings() {
      return this.uiSettings;
   }

   @Override
   public final Projection getProjection() {
      return this.projection;
   }

   @Override
   public final Polyline addPolyline(PolylineOptions options) {
      // Same steps as addPolygon with the POLYLINE prefix; null options throw.
      PolylineOptions copy = options.clone();
      OverlayManager overlays = this.overlayManager;
      String id = overlays.nextId("POLYLINE");
      Polyline polyline = new Polyline(overlays, copy, id);
      overlays.register(id, polyline, copy);
      return polyline;
   }

   @Override
   public final Marker addMarker(MarkerOptions options) {
      Marker result = null;
      if(options != null) {
         MarkerOptions copy = options.clone();
         OverlayManager overlays = this.overlayManager;
         // prepare receives the caller's options, not the clone, before the id is drawn; null
         // options yield null instead of throwing.
         overlays.prepare(options);
         String id = overlays.nextId("MARKER");
         Marker marker = new Marker(overlays, copy, id);
         overlays.register(id, marker, copy);
         result = marker;
      }

      return result;
   }

   @Override
   public final void setOnMarkerDragListener(AMap.OnMarkerDragListener listener) {
      AmapDelegateListenerManager listeners = this.listenerManager;
      if(listeners != null) {
         listeners.setListener(AMap.OnMarkerDragListener.class.hashCode(), listener);
      }
   }

   @Override
   public final Circle addCircle(CircleOptions options) {
      // Same steps as addPolygon with the CIRCLE prefix; null options throw.
      CircleOptions copy = options.clone();
      OverlayManager overlays = this.overlayManager;
      String id = overlays.nextId("CIRCLE");
      Circle circle = new Circle(overlays, copy, id);
      overlays.register(id, circle, copy);
      return circle;
   }
}
