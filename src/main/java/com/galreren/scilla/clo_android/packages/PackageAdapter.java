/*
 * Binds each PackageTable in the activity's list to a row, and hands a buy click back to
 * PackagesActivity.buyClick with that row's product id. Rows read the price and isBuy straight
 * from the table objects. A completed purchase therefore shows only after the activity refills the
 * list and notifies the adapter.
 */
package com.galreren.scilla.clo_android.packages;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

/**
 * Package rows: name, price, lesson range and whether it is bought. Buy starts the store's
 * purchase flow in PackagesActivity for the package's Android product id.
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {
    private PackagesActivity packagesActivity;
    /**
     * The activity's own list, refilled in place on every resume.
     */
    private List<PackageTable> packageTables;

    public PackageAdapter(PackagesActivity packagesActivity, List<PackageTable> packageTables) {
        this.packagesActivity = packagesActivity;
        this.packageTables = packageTables;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity as context, so rows use its theme. attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(packagesActivity).inflate(R.layout.package_recycler_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PackageTable packageTable = packageTables.get(position);
        holder.packageName.setText(packageTable.getPackageName());
        // Only an exact zero price shows the free label; any other value is formatted into
        // package_price.
        if (packageTable.getAndroidPrice() == 0) {
            holder.packagePrice.setText(R.string.package_free);
        } else {
            holder.packagePrice.setText(packagesActivity.getString(R.string.package_price, packageTable.getAndroidPrice()));
        }
        // E.g. LessonFrom 1 and LessonTo 10 fill package_lessons' two placeholders with 1 and 10.
        holder.packageLessons.setText(packagesActivity.getString(R.string.package_lessons, packageTable.getLessonFrom(), packageTable.getLessonTo()));
        // Only the value 1 counts as bought. A bought package shows package_bought on a disabled
        // button, so it cannot be bought again from this row.
        boolean isBuy = packageTable.getIsBuy() == 1;
        holder.buyButton.setText(isBuy ? R.string.package_bought : R.string.package_buy);
        holder.buyButton.setEnabled(!isBuy);
    }

    @Override
    public int getItemCount() {
        return packageTables.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.package_name)
        TextView packageName;
        @BindView(R.id.package_price)
        TextView packagePrice;
        @BindView(R.id.package_lessons)
        TextView packageLessons;
        @BindView(R.id.buy_button)
        Button buyButton;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.buy_button)
        public void onBuyClicked() {
            // NO_POSITION (-1) means the row is being removed or the list is changing. The tap is
            // dropped rather than reading a wrong index.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                packagesActivity.buyClick(packageTables.get(getAdapterPosition()).getAndroidBundleID());
            }
        }
    }
}
