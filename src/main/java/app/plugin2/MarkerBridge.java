/*
 * Setters for one map marker's look, position and behavior: anchor, text, visibility, rotation,
 * alpha, icon, z-index and interaction flags, each call changing a single property.
 */
package app.plugin2;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;

public interface MarkerBridge {
    void setAnchor(float anchorU, float anchorV);

    void setSnippet(String snippet);

    void setVisible(boolean visible);

    void setRotation(float rotation);

    void setPosition(LatLng position);

    void setAlpha(float alpha);

    void setFlat(boolean flat);

    void setDraggable(boolean draggable);

    void setIcon(BitmapDescriptor icon);

    void setInfoWindowEnabled(boolean enabled);

    void setTitle(String title);

    void setEnabledState(boolean enabled);

    void setZIndex(float zIndex);
}
