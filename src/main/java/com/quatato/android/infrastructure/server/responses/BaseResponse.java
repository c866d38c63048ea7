// Stand-in for the Quatato feedback SDK's interaction answer BaseResponse (the SDK is not served; its server is an outside
// service): what the server answers for an interaction path: its TID, the captures and trackers to install, and optimizations.
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Optimization;
import com.quatato.android.infrastructure.server.entitys.Trackers;

import java.util.List;

public class BaseResponse {
    private String tid;
    private String interactionPath;
    private Captures[] captures;
    private Trackers[] trackers;
    private List<Optimization> optimizations;

    public BaseResponse(String tid, Captures[] captures, Trackers[] trackers, List<Optimization> optimizations) {
        this.tid = tid;
        this.captures = captures;
        this.trackers = trackers;
        this.optimizations = optimizations;
    }

    public String getTid() {
        return tid;
    }

    public String getInteractionPath() {
        return interactionPath;
    }

    public void setInteractionPath(String interactionPath) {
        this.interactionPath = interactionPath;
    }

    public Captures[] getCaptures() {
        return captures;
    }

    public Trackers[] getTrackers() {
        return trackers;
    }

    public List<Optimization> getOptimizations() {
        return optimizations;
    }

    @Override
    public String toString() {
        return "BaseResponse(tid=" + tid + ", interactionPath=" + interactionPath + ")";
    }
}
