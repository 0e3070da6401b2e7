package app.gif.select;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.u.d.a0;
import b.u.d.b0;
import b.u.d.c0;
import b.u.d.d0;
import b.u.d.e0;
import b.u.d.f0;
import b.u.d.h0;
import b.u.d.i0;
import b.u.d.k0;
import b.u.d.l;
import b.u.d.m;
import b.u.d.o;
import b.u.d.u;
import b.u.d.z;

import com.tech.setgifwallpaper.SelectGif;

import java.util.List;

/**
 * Shows a list of items in a RecyclerView with a grid layout and
 * optional single or multiple selection.
 *
 * In single selection mode, a click refreshes all items.
 */

public class GifSelectView {

	/**
	 * While false, taps go to clickListener and status icons stay hidden; SelectionObserver sets
	 * it true on the first selection.
	 */
	public boolean selectionActive = false;

	public Context context;
	public LayoutInflater inflater;
	public LayoutConfig layoutConfig;
	public SelectionMode selectionMode;

	public RecyclerView recyclerView;
	/**
	 * Stays null in NO_SELECTION mode; binding and clicks check for that.
	 */
	public e0 selectionTracker;

	public ItemAdapter adapter;

	public int itemLayoutRes;
	public SelectionClickListener clickListener;
	public ItemClickListener selectionCallback;
	public OnSelectionChangedListener selectionListener;
	public List items;
	public boolean isMultiple;
	public boolean isSingle;
	/**
	 * Starts at 0; in single mode only this position can show as checked.
	 */
	public int lastSelected;
	public Runnable onFirstSelect;

	/**
	 * Keys are adapter positions boxed as Long, so changing items moves a selection to whatever
	 * item then sits at that position.
	 */
	public class PositionKeyProvider extends m {
		public PositionKeyProvider(int scopeId) {
			super(scopeId);
		}

		@Override
		public Object a(int position) {
			return new Long(position);
		}

		// convert key back to pos
		@Override
		public int a(Object key) {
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

	public class GestureListener extends l {
		@Override
		public l.a_2 a(MotionEvent e) {
			// The view is found when the event arrives; its position is read only when a() is
			// called.
			final View view = recyclerView
				.findChildViewUnder(
					e.getX(),
					e.getY()
					);
			return new l.a_2() {
				@Override
				public int a() {
					return recyclerView.getChildAdapterPosition(view);
				}
				@Override
				public Object b() {
					// Same Long key form as PositionKeyProvider.
					return new Long(a());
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
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The item layout is wrapped in a base view that carries the status icon.
			View mainView = inflater.inflate(itemLayoutRes, parent, false);
			ViewGroup baseView;
			// Only grid configs get here, since the constructor throws for any other type.
			if (layoutConfig instanceof GridLayoutConfig) {
				baseView = (RelativeLayout) inflater.inflate(Layouts.lazy_load_grid_item, parent, false);
				if (selectionMode == SelectionMode.NO_SELECTION) {
					baseView.findViewById(Ids.select_status).setVisibility(View.GONE);
				}
				baseView.addView(mainView);
				// -1 is MATCH_PARENT, so the item fills its wrapper.
				mainView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			} else {
				baseView = (LinearLayout) inflater.inflate(Layouts.lazy_load_list_item, parent, false);
				baseView.addView(mainView);
				mainView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
			}
			ViewGroup.LayoutParams params = baseView.getLayoutParams();
			// The configured height replaces the inflated one.
			params.height = layoutConfig.height;
			baseView.setLayoutParams(params);

			return new ItemViewHolder(baseView);
		}

		/**
		 * selectionCallback binds every item; binding always runs, even without a tracker.
		 */
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (selectionTracker != null) {
				Long k = new Long(position);
				boolean select = ((b.u.d.e) selectionTracker).a_5.contains(k);

				ImageView statusView = holder.itemView.findViewById(Ids.select_status);
				if (selectionActive)
					statusView.setVisibility(View.VISIBLE);
				else
					statusView.setVisibility(View.GONE);

				// In single mode an item shows checked only if it is selected and was the last one
				// selected.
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
			return items.size();
		}

		// Custom ViewHolder
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ItemViewHolder(View view) {
				super(view);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int position = getAdapterPosition();
						// While selection is active a tap goes to the tracker as a Long key
						// instead of clickListener.
						if (selectionActive) {
							if (selectionTracker != null) {
								Long key = new Long(position);
								selectionTracker.b(key);
								// in single mode refresh all items so only
								// the last selected one shows as checked
								if (getOwner().isSingle)
									notifyDataSetChanged();

							}
						} else if (clickListener != null) {
							clickListener.onClick(v, items, position);
						}
					}
				});
			}
		}

		final GifSelectView getOwner() {
			return GifSelectView.this;
		}
	}

	/**
	 * Index counts attached child views, not adapter positions.
	 */
	public View getChildView(int position) {
		return recyclerView.getChildAt(position);
	}

	/**
	  * Layout settings of the items; only the grid
	  * form is accepted.
	  */
	public static class LayoutConfig {
		public int height;
	}

	/**
	 * columns sets the GridLayoutManager span count.
	 */
	public static class GridLayoutConfig extends LayoutConfig {
		public int columns;

		public GridLayoutConfig(int col, int height) {
			columns = col;
			this.height = height;
		}
	}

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
		Color.parseColor("#D4D4D4");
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

		// Any config other than GridLayoutConfig is rejected before the adapter is created.
		if ( layoutConfig instanceof GridLayoutConfig ) {
			int columns = ((GridLayoutConfig) layoutConfig).columns;
			recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
		} else {
			throw new RuntimeException("Please specific type, ListType or GridType");
		}

		adapter = new ItemAdapter();
		// ChangeObserver only forwards to the default onChanged.
		adapter.registerAdapterDataObserver(new ChangeObserver());
		recyclerView.setAdapter(adapter);

		if (selectionMode != SelectionMode.NO_SELECTION) {
			String key = GifSelectView.class.getSimpleName();

			e0.a_2 builder =
				new e0.a_2<>(
					key,
					recyclerView,
					new PositionKeyProvider(1),
					new GestureListener(),
					// key store
					new f0.a_2()
				);

			// policy
			SelectionPolicy policy = new SelectionPolicy(this);
			Preconditions.checkArgument(true);
			builder.f = policy;

			// builder.f must hold the policy before this line, as the tracker is built from it.
			b.u.d.e tracker = new b.u.d.e<>(builder.d, builder.h, builder.f, builder.e);
			RecyclerView.Adapter builderAdapter = builder.b_4;
			new b.u.d.f<>(tracker, builder.h, builderAdapter);
			builderAdapter.registerAdapterDataObserver(tracker.f);

			k0 scroller = new k0(new k0.a_2(builder.a_5));
			b.u.d.i gestureListener = new b.u.d.i<>();
			GestureDetector detector = new GestureDetector(builder.c, gestureListener);
			h0 touchListener = new h0(detector);
			b.u.d.j gestureHelper = new b.u.d.j(tracker, builder.i, new b.u.d.j.a_2(builder.a_5), scroller, builder.g);
			builder.a_5.addOnItemTouchListener(touchListener);

			// fill in the handlers that were not given
			builder.l = builder.l == null ? new z(builder) : builder.l;
			builder.k = builder.k == null ? new a0(builder) : builder.k;
			builder.m = builder.m == null ? new b0(builder) : builder.m;

			i0 primaryHandler = new i0<>(tracker, builder.h, builder.i, builder.f,
				new c0(builder, gestureHelper), builder.l, builder.k, builder.j, new d0(builder));
			for (int type : builder.p) {
				gestureListener.b.a(type, primaryHandler);
				Preconditions.checkArgument(true);
				touchListener.b.a(type, gestureHelper);
			}

			o secondaryHandler = new o<>(tracker, builder.h, builder.i, builder.m, builder.k, builder.j);
			for (int type : builder.q) {
				gestureListener.b.a(type, secondaryHandler);
			}

			// only created when the keys allow it and multiple selection is on
			b.u.d.c_2 dragHelper = null;
			// builder.f is the policy, whose a() returns isMultiple, so this needs multiple mode.
			if (builder.h.b(0) && builder.f.a()) {
				b.u.d.d dragHost = new b.u.d.d<>(builder.a_5, builder.o, builder.h, builder.f);
				dragHelper = new b.u.d.c_2<>(dragHost, scroller, builder.h, tracker, builder.n, builder.j, builder.g);
			}

			u touchInterceptor = new u(builder.i, builder.l, dragHelper);
			for (int type : builder.q) {
				Preconditions.checkArgument(true);
				touchListener.b.a(type, touchInterceptor);
			}

			// Assigned only after all handlers are registered; until then binding skips selection
			// state.
			selectionTracker = tracker;

			// positions are used as Long keys;
			// observe the selection changes
			selectionTracker.a(new SelectionObserver(this));
		}
	}
}
