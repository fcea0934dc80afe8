/*
 * Connects render stages into a chain: each stage keeps its downstream targets, each paired with
 * the frame index that target handed out, and sends every frame it produces to all of them. Adding
 * and removing targets is posted to the render thread. Delivery takes one lock per target on the
 * frame before handing it on, so each receiver has its own hold to drop. An inactive stage
 * forwards the incoming frame unchanged instead of rendering it.
 */
package com.vallenix.engine.render.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 渲染链 类似一条河道，从上游流水到下游；类似组播消息队列，可以将消息广播到所有订阅者。
 *
 */
public abstract class RenderChain extends AbsRender implements IRenderTarget {
    /**
     * Maps each downstream target to the index it returned from nextAvailableFrameIndex when
     * added; that same index is passed back on every newFrameReady call to that target.
     */
    protected Map<IRenderTarget, Integer> mTargetMap = new HashMap<>();
    protected RenderChain mSource;
    private int mFrameIndex = 0;

    public RenderChain addTarget(final IRenderTarget target) {

        //已添加
        if (mTargetMap.keySet().contains(target)) {
            // A target already in the map keeps its original frame index, so adding it again
            // changes nothing.
            return this;
        }

        if (target instanceof AbsRender) {
            ((AbsRender) target).setHandler(this.handler);
        }
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // The index is requested on the render thread, so a target fed by several chains
                // gets 0, 1, 2 in the order the registrations run.
                int frameIndex = target.nextAvailableFrameIndex();
                mTargetMap.put(target, frameIndex);
                // Links a chained target back to this chain so getSource can walk upstream.
                if (target instanceof RenderChain) {
                    ((RenderChain) target).setSource(RenderChain.this);
                }
            }
        });
        return this;
    }

    public void deliverFrame(Frame frame) {
        // With no targets the frame has no consumer, so the caller's hold is dropped here.
        if (mTargetMap.isEmpty()) {
            frame.unLock();
            return;
        }

        // All locks are taken before any delivery, so a receiver that unlocks right away cannot
        // release the frame while later targets still need it; three targets add three locks, one
        // for each receiver to drop.
        for (IRenderTarget target : mTargetMap.keySet()) {
            if (frame != null) {
                frame.lock();
            }
        }

        for (Map.Entry<IRenderTarget, Integer> next : mTargetMap.entrySet()) {
            next.getKey().newFrameReady(frame, next.getValue());
        }
    }

    public RenderChain getSource() {
        return mSource;
    }

    @Override
    public void newFrameReady(Frame frame, int frameIndex) {
        if (isActive()) {
            // When active, the frame returned by renderFrame is what goes downstream, not the
            // input.
            deliverFrame(renderFrame(frame));
        } else {
            // 未激活时直接透传给下游
            if (!mTargetMap.isEmpty()) {
                // The frame is passed through unchanged; fakeUnlock runs before deliverFrame adds
                // one lock per target.
                frame.fakeUnlock();
                deliverFrame(frame);
            } else {
                frame.unLock();
            }
        }
    }

    @Override
    public int nextAvailableFrameIndex() {
        // Post-increment: the first caller gets 0, the next 1.
        return mFrameIndex++;
    }

    public void removeAllTarget() {
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                mTargetMap.clear();
            }
        });
    }

    public RenderChain removeTarget(final IRenderTarget target) {
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                mTargetMap.remove(target);
            }
        });
        return this;
    }

    public void setSource(RenderChain source) {
        mSource = source;
    }
}
