/*
 * Drives two image requests, starting only the primary one and starting the second only after the
 * primary fails. The two status fields track each request's state, and every state method reads
 * and writes them while holding requestLock. setRequests must be called before any other method,
 * since they call into both requests. Success is reported to the parent for either request.
 * Failure is reported only when the second request also fails.
 */
package com.synevik.library;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

/**
 * A coordinator implementation that can coordinate two contained {@link Request}s, but only
 * allows one {@link Request} to actively load a image at a time.
 */
public final class PairRequestCoordinator implements RequestCoordinator, Request {
  /**
   * The lock is supplied by the caller, so it can be shared with the two requests and the parent.
   */
  private final Object requestLock;
  @Nullable
  private final RequestCoordinator parentCoordinator;
  /**
   * Volatile because setRequests assigns them without holding requestLock.
   */
  private volatile Request primaryRequest;
  private volatile Request thumbRequest;
  /** State of the primary request. */
  @GuardedBy("requestLock")
  private RequestCoordinator.RequestState primaryStatus = RequestCoordinator.RequestState.CLEARED;
  /** State of the second request, started when the primary one fails. */
  @GuardedBy("requestLock")
  private RequestCoordinator.RequestState thumbStatus = primaryStatus;

  public PairRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parentCoordinator) {
    this.requestLock = requestLock;
    this.parentCoordinator = parentCoordinator;
  }

  public void setRequests(Request primaryRequest, Request thumbRequest) {
    this.primaryRequest = primaryRequest;
    this.thumbRequest = thumbRequest;
  }

  @Override
  public boolean isAnyResourceSet() {
    synchronized (requestLock) {
      return primaryRequest.isAnyResourceSet() || thumbRequest.isAnyResourceSet();
    }
  }

  @Override
  public boolean canNotifyCleared(Request request) {
    synchronized (requestLock) {
      return parentCanNotifyRequest() && canSetImageForRequest(request);
    }
  }

  @Override
  public void onRequestSuccess(Request request) {
    synchronized (requestLock) {
      if (request.equals(primaryRequest)) {
        primaryStatus = RequestCoordinator.RequestState.SUCCESS;
      } else if (request.equals(thumbRequest)) {
        thumbStatus = RequestCoordinator.RequestState.SUCCESS;
      }
      if (parentCoordinator != null) {
        parentCoordinator.onRequestSuccess(this);
      }
    }
  }

  @Override
  public void clear() {
    synchronized (requestLock) {
      primaryStatus = RequestCoordinator.RequestState.CLEARED;
      primaryRequest.clear();
      if (thumbStatus != RequestCoordinator.RequestState.CLEARED) {
        thumbStatus = RequestCoordinator.RequestState.CLEARED;
        thumbRequest.clear();
      }
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (requestLock) {
      if (!request.equals(thumbRequest)) {
        primaryStatus = RequestCoordinator.RequestState.FAILED;
        if (thumbStatus != RequestCoordinator.RequestState.RUNNING) {
          thumbStatus = RequestCoordinator.RequestState.RUNNING;
          thumbRequest.begin();
        }
        // Returns without notifying the parent, because the second request may still succeed.
        return;
      }

      thumbStatus = RequestCoordinator.RequestState.FAILED;
      if (parentCoordinator != null) {
        parentCoordinator.onRequestFailed(this);
      }
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (requestLock) {
      return primaryStatus == RequestCoordinator.RequestState.CLEARED
          && thumbStatus == RequestCoordinator.RequestState.CLEARED;
    }
  }

  @Override
  public boolean canSetImage(Request request) {
    synchronized (requestLock) {
      // The primary request may set the image, and the second one may once the primary failed.
      return parentCanSetImage()
          && (request.equals(primaryRequest)
              || (request.equals(thumbRequest)
                  && primaryStatus == RequestCoordinator.RequestState.FAILED));
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (requestLock) {
      return primaryStatus == RequestCoordinator.RequestState.SUCCESS
          || thumbStatus == RequestCoordinator.RequestState.SUCCESS;
    }
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (requestLock) {
      // Walks up through parents until it reaches a coordinator with no parent.
      return parentCoordinator != null ? parentCoordinator.getRoot() : this;
    }
  }

  @Override
  public boolean isEquivalentTo(Request request) {
    if (request instanceof PairRequestCoordinator) {
      PairRequestCoordinator that = (PairRequestCoordinator) request;
      return primaryRequest.isEquivalentTo(that.primaryRequest)
          && thumbRequest.isEquivalentTo(that.thumbRequest);
    }
    return false;
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    // Ignores which request is asking and leaves the decision to the parent alone.
    synchronized (requestLock) {
      return parentCanNotifyStatusChanged();
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (requestLock) {
      return primaryStatus == RequestCoordinator.RequestState.RUNNING
          || thumbStatus == RequestCoordinator.RequestState.RUNNING;
    }
  }

  @Override
  public void begin() {
    synchronized (requestLock) {
      if (primaryStatus != RequestCoordinator.RequestState.RUNNING) {
        primaryStatus = RequestCoordinator.RequestState.RUNNING;
        primaryRequest.begin();
      }
    }
  }

  @Override
  public void pause() {
    synchronized (requestLock) {
      if (primaryStatus == RequestCoordinator.RequestState.RUNNING) {
        primaryStatus = RequestCoordinator.RequestState.PAUSED;
        primaryRequest.pause();
      }
      if (thumbStatus == RequestCoordinator.RequestState.RUNNING) {
        thumbStatus = RequestCoordinator.RequestState.PAUSED;
        thumbRequest.pause();
      }
    }
  }

  @GuardedBy("requestLock")
  private boolean canSetImageForRequest(Request request) {
    if (primaryStatus != RequestCoordinator.RequestState.FAILED) {
      return request.equals(primaryRequest);
    } else {
      // After the primary request failed, only a finished second request qualifies.
      return request.equals(thumbRequest)
          && (thumbStatus == RequestCoordinator.RequestState.SUCCESS
              || thumbStatus == RequestCoordinator.RequestState.FAILED);
    }
  }

  @GuardedBy("requestLock")
  private boolean parentCanSetImage() {
    return parentCoordinator == null || parentCoordinator.canSetImage(this);
  }

  @GuardedBy("requestLock")
  private boolean parentCanNotifyRequest() {
    return parentCoordinator == null || parentCoordinator.canNotifyCleared(this);
  }

  @GuardedBy("requestLock")
  private boolean parentCanNotifyStatusChanged() {
    return parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this);
  }
}
