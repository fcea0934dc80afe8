/*
 * Adapts a producer of CloseableReference results into a data source. create builds the adapter
 * and wraps construction in a tracer section when tracing is on. The base class is given the
 * producer, settable context and listener. Each result arriving at onNewResult is cast and routed
 * through setResultInternal, which applies CloseableReference.n before handing it to the base
 * class. getResult applies the same call on the way out, and e sends values to closeReference.
 */
package app.adapter;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.producers.a1_2;
import com.facebook.imagepipeline.producers.h1_2;
import com.facebook.imagepipeline.producers.z0_2;

import app.listener.DataSourceListener;
import app.trace.Tracer;

/**
 * Data source around a {@link z0_2} producing {@link CloseableReference}s.
 */
public class CloseableDataSourceAdapter extends AbstractDataSourceAdapter {

	/**
	 * Creates a data source from a {@link z0_2} producing {@link CloseableReference}s.
	 */
	public static com.facebook.datasource.b_2 create(
			z0_2 producer,
			h1_2 settableProducerContext,
			DataSourceListener listener) {
		// Begin and end are each guarded by isTracing, so a section is opened and closed only
		// while tracing is on.
		if (Tracer.isTracing()) {
			Tracer.beginSection("CloseableProducerToDataSourceAdapter#create");
		}
		CloseableDataSourceAdapter dataSource =
				new CloseableDataSourceAdapter(producer, settableProducerContext, listener);
		if (Tracer.isTracing()) {
			Tracer.endSection();
		}
		return dataSource;
	}

	public CloseableDataSourceAdapter(
			z0_2 producer,
			h1_2 settableProducerContext,
			DataSourceListener listener) {
		super(producer, settableProducerContext, listener);
	}

	@Override
	public void onNewResult(Object result, int status, a1_2 producerContext) {
		// The cast assumes every producer result is a CloseableReference; any other type throws
		// ClassCastException.
		setResultInternal((CloseableReference) result, status, producerContext);
	}

	@Override
	public void e(Object result) {
		closeReference((CloseableReference) result);
	}

	@Override
	public CloseableReference getResult() {
		// Callers receive CloseableReference.n applied to the base-class result rather than that
		// object itself.
		return CloseableReference.n((CloseableReference) super.getResult());
	}

	public void closeReference(CloseableReference result) {
		CloseableReference.q(result);
	}

	/** Hands a clone of the result on to the base class. */
	public void setResultInternal(CloseableReference result, int status, a1_2 producerContext) {
		super.onNewResult(CloseableReference.n(result), status, producerContext);
	}
}
