/*
 * Shows items in a RecyclerView grid, each inside a wrapper with a check icon, and can wire an
 * androidx selection tracker whose keys are adapter positions boxed as Long. The constructor sets
 * the grid layout manager and ItemAdapter, then builds the tracker and its touch and mouse
 * handlers by hand from a SelectionTracker.Builder. SelectionPolicy decides between single and
 * multiple selection. SelectionObserver turns selectionActive on at the first selected key; after
 * that, taps select items instead of reaching clickListener. onBindViewHolder draws each check
 * icon from the tracker's selection and lastSelected.
 */
package app.gif.select;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.util.Preconditions;
import androidx.recyclerview.selection.BandSelectionHelper;
import androidx.recyclerview.selection.DefaultBandHost;
import androidx.recyclerview.selection.DefaultSelectionTracker;
import androidx.recyclerview.selection.GestureRouter;
import androidx.recyclerview.selection.GestureSelectionHelper;
import androidx.recyclerview.selection.GestureStarter;
import androidx.recyclerview.selection.HapticPerformer;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.MouseInputHandler;
import androidx.recyclerview.selection.OnContextClickListener;
import androidx.recyclerview.selection.OnDragInitiatedListener;
import androidx.recyclerview.selection.OnItemActivatedListener;
import androidx.recyclerview.selection.PointerDragEventInterceptor;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.selection.TouchEventRouter;
import androidx.recyclerview.selection.TouchInputHandler;
import androidx.recyclerview.selection.TrackerToAdapterBridge;
import androidx.recyclerview.selection.ViewAutoScroller;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows a list of items in a RecyclerView with a grid layout and
 * optional single or multiple selection.
 *
 * In single selection mode, a click refreshes all items.
 */

public class GifSelectView {

	/**
	 * Starts false and is set true only by SelectionObserver when the first key is selected; it
	 * decides whether taps select or go to clickListener, and whether check icons show.
	 */
	public boolean selectionActive = false;

	public Context context;
	public LayoutInflater inflater;
	/**
	 * Must be a GridLayoutConfig, otherwise the constructor throws; its height is applied to every
	 * item wrapper created.
	 */
	public LayoutConfig layoutConfig;
	public SelectionMode selectionMode;

	public RecyclerView recyclerView;
	/**
	 * Null in NO_SELECTION mode and until the end of the constructor; onBindViewHolder skips all
	 * check-icon work while it is null.
	 */
	public SelectionTracker selectionTracker;

	public ItemAdapter adapter;

	public int itemLayoutRes;
	/**
	 * Not set by the constructor; while it is null, taps outside selection mode do nothing.
	 */
	public SelectionClickListener clickListener;
	/**
	 * Called on every bind after the check icon is updated, so it is the last to touch the item
	 * view.
	 */
	public ItemClickListener selectionCallback;
	/**
	 * Optional; SelectionObserver calls it for every key state change, before lastSelected is
	 * updated.
	 */
	public OnSelectionChangedListener selectionListener;
	public List items;
	/**
	 * Both isMultiple and isSingle are false in NO_SELECTION mode; isMultiple feeds
	 * SelectionPolicy.canSelectMultiple, and isSingle makes taps and binds use lastSelected.
	 */
	public boolean isMultiple;
	public boolean isSingle;
	/**
	 * Position of the most recently selected key, written by SelectionObserver; deselecting leaves
	 * it unchanged. In single mode, an item shows as checked only if it is in the selection and
	 * equals this value. For example, selecting 2 then 7 shows only 7 checked, even if 2 were
	 * still held.
	 */
	public int lastSelected;
	/**
	 * Optional; SelectionObserver runs it when selection turns active.
	 */
	public Runnable onFirstSelect;

	/**
	 * Keys are adapter positions boxed as Long, so a key names a position rather than a particular
	 * entry of items.
	 */
	public class PositionKeyProvider extends ItemKeyProvider {
		public PositionKeyProvider(int scopeId) {
			super(scopeId);
		}

		@Override
		public Object getKey(int position) {
			return new Long(position);
		}

		// convert key back to pos
		@Override
		public int getPosition(Object key) {
			return ((Long)key).intValue();
		}
	}

	public interface SelectionClickListener {
		void onClick(View view, List data, int position);
	}

	public interface ItemClickListener {
		void onBind(List data, RecyclerView.ViewHolder holder, int position);
	}

	public interface OnSelectionChangedListener {
		void onSelectionChanged(List items, int position, boolean status);
	}

	/**
	 * Serves as the tracker's detailsLookup, turning a touch event into the position and Long key
	 * of the child view under it.
	 */
	public class GestureListener extends ItemDetailsLookup {
		@Override
		public ItemDetailsLookup.ItemDetails getItemDetails(MotionEvent e) {
			// The view is found when the event arrives; its position is read only when
			// getPosition() is called.
			final View view = recyclerView
				.findChildViewUnder(
					e.getX(),
					e.getY()
					);
			return new ItemDetailsLookup.ItemDetails() {
				@Override
				public int getPosition() {
					return recyclerView.getChildAdapterPosition(view);
				}
				@Override
				public Object getSelectionKey() {
					return new Long(getPosition());
				}
			};
		}

	}

	public class ChangeObserver extends RecyclerView.AdapterDataObserver {
		@Override
		public void onChanged() {
			super.onChanged();
		}
	}

	/**
	 * Sets the checked or unchecked drawable; the caller decides status, so in single mode it
	 * needs both membership and position == lastSelected.
	 */
	public void updateCheckIcon(ImageView statusView, boolean status) {
		if (status)
			statusView.setImageResource(Drawables.lazy_load_list_checked);
		else
			statusView.setImageResource(Drawables.lazy_load_list_unchecked);
	}

	/**
	 * Adapter main class
	 */
	public class ItemAdapter extends RecyclerView.Adapter {
		/**
		 * Inflates the caller's item layout and puts it inside a wrapper from Layouts. The grid
		 * wrapper holds the select_status icon, which is hidden for good when selection is off.
		 * The wrapper's height is forced to layoutConfig.height.
		 */
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View mainView = inflater.inflate(itemLayoutRes, parent, false);
			ViewGroup baseView;
			if (layoutConfig instanceof GridLayoutConfig) {
				baseView = (RelativeLayout) inflater.inflate(Layouts.lazy_load_grid_item, parent, false);
				if (selectionMode == SelectionMode.NO_SELECTION) {
					baseView.findViewById(Ids.select_status).setVisibility(View.GONE);
				}
				baseView.addView(mainView);
				// The item fills its wrapper.
				mainView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			} else {
				baseView = (LinearLayout) inflater.inflate(Layouts.lazy_load_list_item, parent, false);
				baseView.addView(mainView);
				mainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			}
			// Inflating with a parent but without attaching gives the wrapper layout params from
			// that parent, so getLayoutParams is not null here.
			ViewGroup.LayoutParams params = baseView.getLayoutParams();
			params.height = layoutConfig.height;
			baseView.setLayoutParams(params);

			return new ItemViewHolder(baseView);
		}

		/**
		 * selectionCallback binds every item; binding always runs, even without a tracker.
		 */
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The key is built the same way as in PositionKeyProvider, so membership can be
			// checked directly against the tracker's selection.
			if (selectionTracker != null) {
				Long k = new Long(position);
				boolean select = ((DefaultSelectionTracker) selectionTracker).selection.contains(k);

				ImageView statusView = holder.itemView.findViewById(Ids.select_status);
				// Recycled and newly bound views get the right visibility here, while
				// SelectionObserver updates the views already on screen when selection starts.
				if (selectionActive)
					statusView.setVisibility(View.VISIBLE);
				else
					statusView.setVisibility(View.GONE);

				if (isSingle)
					updateCheckIcon(statusView, position == lastSelected && select);
				else
					updateCheckIcon(statusView, select);

				// redraw
				statusView.jumpDrawablesToCurrentState();
			}

			selectionCallback.onBind(items, holder, position);
		}

		@Override
		public int getItemCount() {
			// items is read live, so after the list changes the adapter has to be notified, for
			// example through AdapterRefresher.
			return items.size();
		}

		// Custom ViewHolder
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ItemViewHolder(View view) {
				super(view);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Read at click time, so the position reflects where this holder is bound
						// now.
						int position = getAdapterPosition();
						// While selection is active a tap goes to the tracker as a Long key
						// instead of clickListener.
						if (selectionActive) {
							// selectionActive is only set by SelectionObserver, which exists only
							// alongside a tracker, so this null check just ignores the tap.
							if (selectionTracker != null) {
								Long key = new Long(position);
								selectionTracker.select(key);
								// in single mode refresh all items so only
								// the last selected one shows as checked
								if (getOwner().isSingle)
									notifyDataSetChanged();

							}
						} else if (clickListener != null) {
							// Outside selection mode, the tap is handed the whole items list and
							// the tapped position.
							clickListener.onClick(v, items, position);
						}
					}
				});
			}
		}

		/**
		 * Lets the anonymous click listener inside ItemViewHolder reach the outer GifSelectView's
		 * isSingle.
		 */
		final GifSelectView getOwner() {
			return GifSelectView.this;
		}
	}

	/**
	 * The index counts only the child views currently attached, so it matches an adapter position
	 * only while item 0 is the first child. For example, after scrolling so that item 6 is first,
	 * getChildView(0) returns item 6's view.
	 */
	public View getChildView(int position) {
		return recyclerView.getChildAt(position);
	}

	/**
	  * Layout settings of the items; only the grid
	  * form is accepted.
	  */
	public static class LayoutConfig {
		/**
		 * Height in pixels given to each item wrapper's layout params.
		 */
		public int height;
	}

	public static class GridLayoutConfig extends LayoutConfig {
		/**
		 * Span count of the GridLayoutManager set in the constructor.
		 */
		public int columns;

		public GridLayoutConfig(int col, int height) {
			columns = col;
			this.height = height;
		}
	}

	/**
	 * NO_SELECTION builds no tracker and hides check icons; the other two modes differ through
	 * SelectionPolicy.canSelectMultiple and the lastSelected check.
	 */
	public enum SelectionMode {
		NO_SELECTION,
		SINGLE_SELECTION, // select one
		MULTIPLE_SELECTION // select multiple
	}

	public GifSelectView(
		Context context,
		RecyclerView recyclerView,
		LayoutConfig layoutConfig,
		List items,
		int itemLayoutRes,
		ItemClickListener selectionCallback,
		SelectionMode selectionMode
		) {
		this.context = context;
		this.recyclerView = recyclerView;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.itemLayoutRes = itemLayoutRes;
		this.selectionCallback = selectionCallback;
		this.layoutConfig = layoutConfig;
		this.selectionMode = selectionMode;

		isMultiple = selectionMode == SelectionMode.MULTIPLE_SELECTION;
		isSingle = selectionMode == SelectionMode.SINGLE_SELECTION;

		// Only grid configs are accepted; any other LayoutConfig, including a plain LayoutConfig,
		// throws before the adapter is set.
		if ( layoutConfig instanceof GridLayoutConfig ) {
			int columns = ((GridLayoutConfig) layoutConfig).columns;
			recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
		} else {
			throw new RuntimeException("Please specific type, ListType or GridType");
		}

		// The adapter is attached before the builder is made, because SelectionTracker.Builder
		// takes its adapter from the RecyclerView, and builder.adapter is used below.
		adapter = new ItemAdapter();
		adapter.registerAdapterDataObserver(new ChangeObserver());
		recyclerView.setAdapter(adapter);

		if (selectionMode != SelectionMode.NO_SELECTION) {
			// The class name is the selection id, so every GifSelectView instance uses the same
			// id.
			String key = GifSelectView.class.getSimpleName();

			SelectionTracker.Builder builder =
				new SelectionTracker.Builder<>(
					key,
					recyclerView,
					new PositionKeyProvider(ItemKeyProvider.SCOPE_CACHED),
					new GestureListener(),
					// key store
					StorageStrategy.createLongStorage()
				);

			// policy
			SelectionPolicy policy = new SelectionPolicy(this);
			Preconditions.checkArgument(true);
			builder.selectionPredicate = policy;

			// builder.selectionPredicate must hold the policy before this line, as the tracker is built from it.
			DefaultSelectionTracker tracker = new DefaultSelectionTracker<>(builder.selectionId, builder.keyProvider,
				builder.selectionPredicate, builder.storage);
			// The bridge forwards tracker changes to the adapter as item changes, and
			// adapterObserver lets the tracker follow adapter data changes.
			RecyclerView.Adapter builderAdapter = builder.adapter;
			new TrackerToAdapterBridge<>(tracker, builder.keyProvider, builderAdapter);
			builderAdapter.registerAdapterDataObserver(tracker.adapterObserver);

			// One auto-scroller serves both drag and band selection; the GestureRouter and
			// TouchEventRouter receive per-tool-type handlers below.
			ViewAutoScroller scroller = new ViewAutoScroller(new ViewAutoScroller.RuntimeHost(builder.recyclerView));
			GestureRouter gestureListener = new GestureRouter<>();
			GestureDetector detector = new GestureDetector(builder.context, gestureListener);
			TouchEventRouter touchListener = new TouchEventRouter(detector);
			GestureSelectionHelper gestureHelper = new GestureSelectionHelper(tracker, builder.detailsLookup,
				new GestureSelectionHelper.RecyclerViewDelegate(builder.recyclerView), scroller, builder.monitor);
			// From here on, every touch event on the list first passes through touchListener,
			// which dispatches by tool type.
			builder.recyclerView.addOnItemTouchListener(touchListener);

			// fill in the handlers that were not given
			builder.onDragInitiatedListener = builder.onDragInitiatedListener == null
				? new OnDragInitiatedListener(builder) : builder.onDragInitiatedListener;
			builder.onItemActivatedListener = builder.onItemActivatedListener == null
				? new OnItemActivatedListener(builder) : builder.onItemActivatedListener;
			builder.onContextClickListener = builder.onContextClickListener == null
				? new OnContextClickListener(builder) : builder.onContextClickListener;

			TouchInputHandler primaryHandler = new TouchInputHandler<>(tracker, builder.keyProvider, builder.detailsLookup,
				builder.selectionPredicate, new GestureStarter(builder, gestureHelper), builder.onDragInitiatedListener,
				builder.onItemActivatedListener, builder.focusDelegate, new HapticPerformer(builder));
			// For gesture tool types, taps and long presses reach primaryHandler through the
			// detector, while raw touch events go to gestureHelper for drag selection.
			for (int type : builder.gestureToolTypes) {
				gestureListener.delegates.set(type, primaryHandler);
				Preconditions.checkArgument(true);
				touchListener.delegates.set(type, gestureHelper);
			}

			MouseInputHandler secondaryHandler = new MouseInputHandler<>(tracker, builder.keyProvider, builder.detailsLookup,
				builder.onContextClickListener, builder.onItemActivatedListener, builder.focusDelegate);
			// Pointer tool types get the mouse handler for clicks; their raw events are routed
			// further down, once dragHelper is decided.
			for (int type : builder.pointerToolTypes) {
				gestureListener.delegates.set(type, secondaryHandler);
			}

			// only created when the keys allow it and multiple selection is on
			BandSelectionHelper dragHelper = null;
			// The policy's canSelectMultiple() returns isMultiple, so this needs multiple mode.
			if (builder.keyProvider.hasAccess(ItemKeyProvider.SCOPE_MAPPED) && builder.selectionPredicate.canSelectMultiple()) {
				DefaultBandHost dragHost = new DefaultBandHost<>(builder.recyclerView, builder.bandOverlayId,
					builder.keyProvider, builder.selectionPredicate);
				dragHelper = new BandSelectionHelper<>(dragHost, scroller, builder.keyProvider, tracker,
					builder.bandPredicate, builder.focusDelegate, builder.monitor);
			}

			PointerDragEventInterceptor touchInterceptor = new PointerDragEventInterceptor(builder.detailsLookup,
				builder.onDragInitiatedListener, dragHelper);
			// Set after dragHelper is decided, because the interceptor takes it and it may be
			// null.
			for (int type : builder.pointerToolTypes) {
				Preconditions.checkArgument(true);
				touchListener.delegates.set(type, touchInterceptor);
			}

			// Assigned last, so onBindViewHolder and taps see a tracker only after all handlers
			// are wired.
			selectionTracker = tracker;

			// positions are used as Long keys;
			// observe the selection changes
			selectionTracker.addObserver(new SelectionObserver(this));
		}
	}
}
